/*
 * Binds MyWebActivity's llLoad field to the ll_load view and clears it again on unbind. The
 * one-argument constructor searches from the window's decor view. unbind sets the target to null,
 * so a second call throws IllegalStateException.
 */
package com.car.shi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.shi.R;

public class MyWebActivity_ViewBinding implements Unbinder {
  private MyWebActivity target;

  @UiThread
  public MyWebActivity_ViewBinding(MyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebActivity_ViewBinding(MyWebActivity target, View source) {
    this.target = target;

    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoad = null;
  }
}

/*
 * Lists scene entries for one category from an XML web service and opens a tapped entry's url in
 * MyWebActivity. initListener builds the adapter over the shared mList before any data arrives.
 * initData POSTs the category, turns the XML reply into a RootBean with XStream, appends its items
 * to mList and notifies the adapter. The adapter and the click handler both read mList, so a
 * tapped position matches the row shown. A failed request only dismisses the waiting dialog and
 * leaves the list empty.
 */
package com.car.shi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.RootBean;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeListActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initAdapter. onResponse calls notifyDataSetChanged on it, so it must exist before
     * a response comes back.
     */
    private CommonAdapter<RootBean.ItemBean> adapter;
    /**
     * Backing list shared by reference with the adapter. Items are added to this same list rather
     * than replacing it, and the adapter shows them after it is notified.
     */
    private List<RootBean.ItemBean> mList = new ArrayList<>();
    private int category;

    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    public void initView() {
        // Defaults to 1 when the launching intent has no category extra.
        category = getIntent().getIntExtra("category", 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
    }

    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<RootBean.ItemBean>(this, R.layout.item_pp, mList) {
            @Override
            protected void convert(ViewHolder holder, RootBean.ItemBean itemBean, int position) {
                holder.setText(R.id.tv_title, itemBean.getTitle());
                ImageView imageView = holder.getView(R.id.iv_logo);
                Glide.with(HomeListActivity.this).load("http://www.kaluli88.com/brand/scene_image/" + itemBean.getImage_url()).into(imageView);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String url = mList.get(position).getUrl();
                Intent intent = new Intent(HomeListActivity.this, MyWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        baseShowWaiting();
        // The category is sent as a string form field; for example, category 3 is sent as "3".
        OkHttpUtils.post().url("http://www.kaluli88.com/brand/getSceneList.php").addParams("keyword", "").addParams("begin", "0").addParams("length", "0").addParams("category", "" + category).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                baseDismissWaiting();
            }

            @Override
            public void onResponse(String response, int id) {
                baseDismissWaiting();
                // XStream first allows no types. It then permits nulls, primitives, the listed
                // classes and anything under the bean package, so the reply can only be built from
                // these types.
                XStream xStream = new XStream(new DomDriver());
                xStream.addPermission(NoTypePermission.NONE);
                xStream.addPermission(NullPermission.NULL);
                xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
                xStream.allowTypes(new Class[]{String.class, ArrayList.class, RootBean.class, RootBean.ItemBean.class});
                xStream.allowTypesByWildcard(new String[]{"com.car.shi.bean.**"});
                // Reads RootBean's XStream annotations so that element names map onto its fields.
                xStream.processAnnotations(RootBean.class);
                try {
                    RootBean rootBean = (RootBean) xStream.fromXML(response);
                    List<RootBean.ItemBean> item = rootBean.getItem();
                    // Items are appended to what mList already holds, and the adapter is then told
                    // to redraw.
                    mList.addAll(item);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A body that is not the expected XML, or has no items, shows the error state.
                    showError();
                }

            }
        });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }

}

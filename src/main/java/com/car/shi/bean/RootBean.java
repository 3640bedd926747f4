/*
 * Maps the scene-list XML onto beans through XStream annotations. The root element becomes
 * RootBean, each item element becomes an ItemBean, and title, image_url and url are read from
 * child elements of those names.
 */
package com.car.shi.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The XML scene list of getSceneList.php: &lt;root&gt; holding one &lt;item&gt; per scene.
 */
@XStreamAlias("root")
public class RootBean {

    /**
     * Implicit means the items sit directly under root, with no wrapping element around them.
     */
    @XStreamImplicit(itemFieldName = "item")
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    @XStreamAlias("item")
    public static class ItemBean {

        private String title;
        private String image_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getUrl() {
            return url;
        }
    }
}

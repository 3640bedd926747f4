/*
 * Holds one month's parsed new-car list as nested beans. data leads to itemList, each group there
 * holds a list of entries, and each entry names a series and its upgrade type and carries a
 * SerialBean with image, level and price range. There are no setters, so the fields can only be
 * filled by a parser that matches field names to JSON keys.
 */
package com.car.shi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One month's new cars, from the assets 1月.json to 5月.json.
 */
public class NewCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String serialName;
                private String upgradeType;
                /**
                 * SerialBean is the only Serializable class here, so a single series can be passed
                 * on by itself while its enclosing beans cannot.
                 */
                private SerialBean serial;

                public String getSerialName() {
                    return serialName;
                }

                public String getUpgradeType() {
                    return upgradeType;
                }

                public SerialBean getSerial() {
                    return serial;
                }

                /**
                 * The car series, handed whole to NewCarDesActivity. Prices are in yuan.
                 */
                public static class SerialBean implements Serializable {

                    private String imageUrl;
                    private String level;
                    /**
                     * As primitives these read 0.0, not null, when nothing sets them.
                     */
                    private double minPrice;
                    private double maxPrice;

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public double getMinPrice() {
                        return minPrice;
                    }

                    public double getMaxPrice() {
                        return maxPrice;
                    }
                }
            }
        }
    }
}

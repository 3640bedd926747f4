/*
 * Mirrors the JSON nesting data → list → items, so Gson can map the file straight onto LowBean.
 */
package com.car.shi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The price cuts of the asset 降价.json.
 */
public class LowBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each element is one price cut. getData and getList return null if the key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One price cut, handed whole to LowDesActivity. Prices are text as shown.
         */
        public static class ListBean implements Serializable {

            private String seriesName;
            private String carYear;
            private String carName;
            private String fullName;
            private String colorImage;
            /**
             * The guide, current and cut prices, and the percentage, stay as text and are never
             * parsed into numbers.
             */
            private String guidePrice;
            private String currentPrice;
            private String cutPrice;
            private String percentage;
            /**
             * Contact fields, passed on unchanged with the rest of the item.
             */
            private String telephone;
            private String address;

            public String getSeriesName() {
                return seriesName;
            }

            public String getCarYear() {
                return carYear;
            }

            public String getCarName() {
                return carName;
            }

            public String getFullName() {
                return fullName;
            }

            public String getColorImage() {
                return colorImage;
            }

            public String getGuidePrice() {
                return guidePrice;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public String getCutPrice() {
                return cutPrice;
            }

            public String getPercentage() {
                return percentage;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}

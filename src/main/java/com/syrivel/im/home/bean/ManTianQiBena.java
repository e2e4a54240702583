/*
 * Serializable bean that nests data, which holds a forecast list of ForecastBean entries (each
 * with one type string) beside a wendu string. Reading the first forecast's type needs getData()
 * and getForecast() to be non-null and the list to be non-empty.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;
import java.util.List;

public class ManTianQiBena implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ForecastBean> forecast;
        /**
         * wendu is a String, so parse it before comparing it as a number.
         */
        private String wendu;

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        public void setForecast(List<ForecastBean> forecast) {
            this.forecast = forecast;
        }

        public String getWendu() {
            return wendu;
        }

        public void setWendu(String wendu) {
            this.wendu = wendu;
        }

        public static class ForecastBean implements Serializable {

            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

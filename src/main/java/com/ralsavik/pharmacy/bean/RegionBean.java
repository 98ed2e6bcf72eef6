/*
 * Gson model of the region tree: provinces, each holding cities, each holding districts. All three
 * levels use the same JSON key regionVoList. Gson picks the right nested class only from each
 * field's declared element type. Any code that walks the tree must keep track of which depth it is
 * at. Region ids at different levels share one field name and type.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 省市区（GET_REGION_LIST 的返回，也以 JSON 缓存在 SPUtils 的 "RegionBean"）。
 * 三级都叫 regionVoList：省 RegionVoListBeanXX，市 RegionVoListBeanX，区 RegionVoListBean。
 */
public class RegionBean {

    private String msg;
    private String retcode;
    /**
     * Top level of the tree. It is null if the response has no regionVoList key, so walk it with
     * null checks.
     */
    private List<RegionVoListBeanXX> regionVoList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<RegionVoListBeanXX> getRegionVoList() {
        return regionVoList;
    }

    public void setRegionVoList(List<RegionVoListBeanXX> regionVoList) {
        this.regionVoList = regionVoList;
    }

    /**
     * 省
     */
    public static class RegionVoListBeanXX {
        /**
         * Id of this province; the city and district classes use the same field name, so an id
         * alone does not tell its level.
         */
        private String regionId;
        private String name;
        /**
         * Cities of this province, parsed as RegionVoListBeanX because of this declared type.
         */
        private List<RegionVoListBeanX> regionVoList;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RegionVoListBeanX> getRegionVoList() {
            return regionVoList;
        }

        public void setRegionVoList(List<RegionVoListBeanX> regionVoList) {
            this.regionVoList = regionVoList;
        }

        /**
         * 市
         */
        public static class RegionVoListBeanX {
            private String regionId;
            private String name;
            /**
             * Districts of this city. RegionVoListBean has no list of its own, so the tree is
             * exactly three levels deep.
             */
            private List<RegionVoListBean> regionVoList;

            public String getRegionId() {
                return regionId;
            }

            public void setRegionId(String regionId) {
                this.regionId = regionId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<RegionVoListBean> getRegionVoList() {
                return regionVoList;
            }

            public void setRegionVoList(List<RegionVoListBean> regionVoList) {
                this.regionVoList = regionVoList;
            }

            /**
             * 区
             */
            public static class RegionVoListBean {
                /**
                 * District id; the deepest level, with only an id and a name.
                 */
                private String regionId;
                private String name;

                public String getRegionId() {
                    return regionId;
                }

                public void setRegionId(String regionId) {
                    this.regionId = regionId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}

/*
 * Read-only detail record made of three parts: the work itself (DetailBean), its stylist
 * (StylistBean) and the list of service items, each exposed through getters only. DetailBean keeps
 * its own nested PositionBean and TagsBean types, which are distinct classes from the PositionBean
 * types in Hairstyle and Works. Any list or bean the source left out stays null.
 */
package com.valmenix.meifabao.mvp.model;

import java.util.List;

import me.drakeet.multitype.Item;

/**
 * A hairstyle's detail: the photo set (detail), its stylist and the service items it refers to.
 */
public class HairstyleDetail implements Item {
    private DetailBean detail;
    private StylistBean stylist;
    private List<ServiceItemBean> serviceItem;

    public DetailBean getDetail() {
        return detail;
    }

    public StylistBean getStylist() {
        return stylist;
    }

    public List<ServiceItemBean> getServiceItem() {
        return serviceItem;
    }

    /**
     * likeId is the current customer's like, 0 when not liked.
     */
    public static class DetailBean {
        private int id;
        private String title;
        private String photourl;
        /**
         * The photo list is kept as one string; it is not split here.
         */
        private String photoList;
        private int hits;
        private int likeCount;
        private int likeId;
        private List<PositionBean> position;
        private List<TagsBean> tags;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhotourl() {
            return photourl;
        }

        public String getPhotoList() {
            return photoList;
        }

        public int getHits() {
            return hits;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getLikeId() {
            return likeId;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class PositionBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class TagsBean {
            private String tagName;
            /**
             * isShow is an int rather than a boolean, so callers compare it against numbers.
             */
            private int isShow;

            public String getTagName() {
                return tagName;
            }

            public int getIsShow() {
                return isShow;
            }
        }
    }

    /**
     * isLive 0 offers message consultation, any other value video consultation.
     */
    public static class StylistBean {
        private int id;
        private String nickname;
        /**
         * grade is free text, not a number.
         */
        private String grade;
        private String userimg;
        private int price;
        private int stdprice;
        private int shopId;
        private String mainShopName;
        private int ratingCount;
        /**
         * overall is a double, so fractional ratings such as 4.5 are kept as they are.
         */
        private double overall;
        /**
         * The coordinates are strings and must be parsed, for example with Double.parseDouble,
         * before map use. An empty or malformed value makes that parse throw
         * NumberFormatException.
         */
        private String latitude;
        private String longitude;
        private int isLive;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGrade() {
            return grade;
        }

        public String getUserimg() {
            return userimg;
        }

        public int getPrice() {
            return price;
        }

        public int getStdprice() {
            return stdprice;
        }

        public int getShopId() {
            return shopId;
        }

        public String getMainShopName() {
            return mainShopName;
        }

        public int getRatingCount() {
            return ratingCount;
        }

        public double getOverall() {
            return overall;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getIsLive() {
            return isLive;
        }
    }

    /**
     * Only the service name is kept for each item.
     */
    public static class ServiceItemBean {
        private String sname;

        public String getSname() {
            return sname;
        }
    }
}

package com.valmenix.meifabao.mvp.model;

import java.util.List;

import me.drakeet.multitype.Item;

/**
 * One work card of the home feed: the photo set with its stylist, counts and the current
 * customer's like (likeId) and follow (collectId) state, 0 when not liked or followed.
 */
public class Works implements Item {
    private int id;
    private int stylistId;
    private String nickName;
    private String userimg;
    private String grade;
    private int price;
    private String mainShopName;
    private String title;
    private String photourl;
    /**
     * Further photo URLs after the cover, comma-separated.
     */
    private String photoList;
    private int hits;
    private int likeCount;
    private int likeId;
    private int collectId;
    private int commentCount;
    private List<PositionBean> position;

    public int getId() {
        return id;
    }

    public int getStylistId() {
        return stylistId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getGrade() {
        return grade;
    }

    public int getPrice() {
        return price;
    }

    public String getMainShopName() {
        return mainShopName;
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

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    /**
     * A style label on the cover: its title, where it sits (left and top as numbers in text) and
     * which way it points (1 right, otherwise left).
     */
    public static class PositionBean {
        private String title;
        private String left;
        private String top;
        private int direction;

        public String getTitle() {
            return title;
        }

        public String getLeft() {
            return left;
        }

        public String getTop() {
            return top;
        }

        public int getDirection() {
            return direction;
        }
    }
}

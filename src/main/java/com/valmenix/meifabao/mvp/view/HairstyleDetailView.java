/*
 * Callbacks for a hairstyle detail screen. The first load delivers the detail together with its
 * comments, later calls refresh or extend the comment list, and comment submission reports
 * success.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valmenix.meifabao.mvp.model.HairstyleComment;
import com.valmenix.meifabao.mvp.model.HairstyleDetail;

import java.util.List;

public interface HairstyleDetailView extends MvpView {
    void showSuccess(HairstyleDetail hairstyleDetail, List<HairstyleComment> hairstyleComments);
    void submitCommentSuccess();
    void showError();

    void refreshComments(List<HairstyleComment> hairstyleComments);
    void loadMoreComments(List<HairstyleComment> hairstyleComments);
}

/*
 * Load-content-error view whose content is a list of video consult items.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.valmenix.meifabao.mvp.model.VideoConsult;

import java.util.List;

public interface VideoConsultView extends MvpLceView<List<VideoConsult>> {
}

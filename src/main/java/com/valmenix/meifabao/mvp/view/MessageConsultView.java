/*
 * Load-content-error view whose content is a list of message consult items.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.valmenix.meifabao.mvp.model.MessageConsult;

import java.util.List;

public interface MessageConsultView extends MvpLceView<List<MessageConsult>> {
}

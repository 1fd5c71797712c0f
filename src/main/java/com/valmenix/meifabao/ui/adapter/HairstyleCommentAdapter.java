/*
 * Renders one hairstyle comment as a row in a multitype list. onCreateViewHolder inflates the row
 * layout and wraps it in a ViewHolder, whose constructor binds the views. onBindViewHolder then
 * fills those views from a HairstyleComment. The avatar is loaded asynchronously through Glide and
 * cut to a circle, and the same default drawable shows while it loads and if it fails.
 */
package com.valmenix.meifabao.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.HairstyleComment;
import com.valmenix.meifabao.view.GlideCircleImage;

import me.drakeet.multitype.ItemViewProvider;

public class HairstyleCommentAdapter extends ItemViewProvider<HairstyleComment, HairstyleCommentAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are resolved.
        View root = inflater.inflate(R.layout.hairstyle_detail_comment_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HairstyleComment hairstyleComment) {
        // A query is appended to the avatar URL that asks the image host for a 120x120 thumbnail,
        // so a smaller image is fetched.
        Glide.with(holder.hairstyleDetailCommentAvatarImageView.getContext())
                .load(hairstyleComment.getUserimg() + "?imageMogr2/thumbnail/120x120>")
                .transform(new GlideCircleImage(holder.hairstyleDetailCommentAvatarImageView.getContext()))
                .placeholder(R.drawable.small_image_default_circle)
                .error(R.drawable.small_image_default_circle)
                .into(holder.hairstyleDetailCommentAvatarImageView);
        holder.hairstyleDetailCommentNicknameTextView.setText(hairstyleComment.getNickname());
        holder.hairstyleDetailCommentTimeTextView.setText(hairstyleComment.getInserttime());
        holder.hairstyleDetailCommentContentTextView.setText(hairstyleComment.getContent());
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hairstyle_detail_comment_avatar_imageView)
        ImageView hairstyleDetailCommentAvatarImageView;
        @BindView(R.id.hairstyle_detail_comment_nickname_textView)
        TextView hairstyleDetailCommentNicknameTextView;
        @BindView(R.id.hairstyle_detail_comment_time_textView)
        TextView hairstyleDetailCommentTimeTextView;
        @BindView(R.id.hairstyle_detail_comment_content_textView)
        TextView hairstyleDetailCommentContentTextView;

        /**
         * The generated binding runs on itemView here, so all four fields are set before
         * onBindViewHolder reads them.
         */
        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

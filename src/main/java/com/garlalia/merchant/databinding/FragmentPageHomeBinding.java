/*
 * Exposes the views of fragment_page_home, whose root is a SwipeRefreshLayout, as final fields.
 * The fields hold banners, lists, text views, a marquee and one nested binding for an included
 * rank item. inflate inflates the layout and delegates to bind. bind resolves each child by id in
 * declaration order, reuses the root itself as the refresh layout, wraps the included view in its
 * own binding, and throws on the first missing id. Once constructed, every field is non-null and
 * fixed.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentPageHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BannerViewPager hpfBanner;

  @NonNull
  public final BannerViewPager hpfBvpRank;

  @NonNull
  public final LinearLayout hpfLlCommApprove;

  @NonNull
  public final LinearLayout hpfLlCommNotice;

  @NonNull
  public final LinearLayout hpfLlCommSign;

  @NonNull
  public final LinearLayout hpfLlCommTask;

  /**
   * Holds a nested binding rather than a View. bind finds the view at hpf_ll_rank_my and stores
   * what ItemHomePageRankBinding.bind returns for it.
   */
  @NonNull
  public final ItemHomePageRankBinding hpfLlRankMy;

  @NonNull
  public final LinearLayout hpfLlRankTitle;

  @NonNull
  public final MarqueeView hpfMvNoticeContent;

  @NonNull
  public final RecyclerView hpfRvMyFun;

  @NonNull
  public final RecyclerView hpfRvRank;

  /**
   * Same object as rootView and getRoot(): bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout hpfSrlRefresh;

  @NonNull
  public final TextView hpfTvCommApproveNum;

  @NonNull
  public final TextView hpfTvCommApproveTxt;

  @NonNull
  public final TextView hpfTvCommNoticeNum;

  @NonNull
  public final TextView hpfTvCommTaskNum;

  @NonNull
  public final TextView hpfTvNoticeDetail;

  @NonNull
  public final TextView hpfTvRankAll;

  /**
   * Private; bind supplies every argument, including the same root object twice, once as rootView
   * and once as hpfSrlRefresh.
   */
  private FragmentPageHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BannerViewPager hpfBanner, @NonNull BannerViewPager hpfBvpRank,
      @NonNull LinearLayout hpfLlCommApprove, @NonNull LinearLayout hpfLlCommNotice,
      @NonNull LinearLayout hpfLlCommSign, @NonNull LinearLayout hpfLlCommTask,
      @NonNull ItemHomePageRankBinding hpfLlRankMy, @NonNull LinearLayout hpfLlRankTitle,
      @NonNull MarqueeView hpfMvNoticeContent, @NonNull RecyclerView hpfRvMyFun,
      @NonNull RecyclerView hpfRvRank, @NonNull SwipeRefreshLayout hpfSrlRefresh,
      @NonNull TextView hpfTvCommApproveNum, @NonNull TextView hpfTvCommApproveTxt,
      @NonNull TextView hpfTvCommNoticeNum, @NonNull TextView hpfTvCommTaskNum,
      @NonNull TextView hpfTvNoticeDetail, @NonNull TextView hpfTvRankAll) {
    this.rootView = rootView;
    this.hpfBanner = hpfBanner;
    this.hpfBvpRank = hpfBvpRank;
    this.hpfLlCommApprove = hpfLlCommApprove;
    this.hpfLlCommNotice = hpfLlCommNotice;
    this.hpfLlCommSign = hpfLlCommSign;
    this.hpfLlCommTask = hpfLlCommTask;
    this.hpfLlRankMy = hpfLlRankMy;
    this.hpfLlRankTitle = hpfLlRankTitle;
    this.hpfMvNoticeContent = hpfMvNoticeContent;
    this.hpfRvMyFun = hpfRvMyFun;
    this.hpfRvRank = hpfRvRank;
    this.hpfSrlRefresh = hpfSrlRefresh;
    this.hpfTvCommApproveNum = hpfTvCommApproveNum;
    this.hpfTvCommApproveTxt = hpfTvCommApproveTxt;
    this.hpfTvCommNoticeNum = hpfTvCommNoticeNum;
    this.hpfTvCommTaskNum = hpfTvCommTaskNum;
    this.hpfTvNoticeDetail = hpfTvNoticeDetail;
    this.hpfTvRankAll = hpfTvRankAll;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the SwipeRefreshLayout root is returned. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_page_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view.
    // Views after it in the sequence are never searched.
    missingId: {
      id = R.id.hpf_banner;
      BannerViewPager hpfBanner = rootView.findViewById(id);
      if (hpfBanner == null) {
        break missingId;
      }

      id = R.id.hpf_bvp_rank;
      BannerViewPager hpfBvpRank = rootView.findViewById(id);
      if (hpfBvpRank == null) {
        break missingId;
      }

      id = R.id.hpf_ll_comm_approve;
      LinearLayout hpfLlCommApprove = rootView.findViewById(id);
      if (hpfLlCommApprove == null) {
        break missingId;
      }

      id = R.id.hpf_ll_comm_notice;
      LinearLayout hpfLlCommNotice = rootView.findViewById(id);
      if (hpfLlCommNotice == null) {
        break missingId;
      }

      id = R.id.hpf_ll_comm_sign;
      LinearLayout hpfLlCommSign = rootView.findViewById(id);
      if (hpfLlCommSign == null) {
        break missingId;
      }

      id = R.id.hpf_ll_comm_task;
      LinearLayout hpfLlCommTask = rootView.findViewById(id);
      if (hpfLlCommTask == null) {
        break missingId;
      }

      // Looked up as a plain View because the field keeps the binding built from this view, not
      // the view itself.
      id = R.id.hpf_ll_rank_my;
      View hpfLlRankMy = rootView.findViewById(id);
      if (hpfLlRankMy == null) {
        break missingId;
      }
      // Built right after the null check, so the nested bind is only given a non-null view.
      // Anything it throws leaves this method directly rather than through the missingId path.
      ItemHomePageRankBinding binding_hpfLlRankMy = ItemHomePageRankBinding.bind(hpfLlRankMy);

      id = R.id.hpf_ll_rank_title;
      LinearLayout hpfLlRankTitle = rootView.findViewById(id);
      if (hpfLlRankTitle == null) {
        break missingId;
      }

      id = R.id.hpf_mv_notice_content;
      MarqueeView hpfMvNoticeContent = rootView.findViewById(id);
      if (hpfMvNoticeContent == null) {
        break missingId;
      }

      id = R.id.hpf_rv_my_fun;
      RecyclerView hpfRvMyFun = rootView.findViewById(id);
      if (hpfRvMyFun == null) {
        break missingId;
      }

      id = R.id.hpf_rv_rank;
      RecyclerView hpfRvRank = rootView.findViewById(id);
      if (hpfRvRank == null) {
        break missingId;
      }

      // No lookup here because the root itself is this view. The cast throws ClassCastException if
      // the root is not a SwipeRefreshLayout. It runs before the remaining text views are checked,
      // so a wrong root type shows up as ClassCastException even when a later id is also missing.
      SwipeRefreshLayout hpfSrlRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.hpf_tv_comm_approve_num;
      TextView hpfTvCommApproveNum = rootView.findViewById(id);
      if (hpfTvCommApproveNum == null) {
        break missingId;
      }

      id = R.id.hpf_tv_comm_approve_txt;
      TextView hpfTvCommApproveTxt = rootView.findViewById(id);
      if (hpfTvCommApproveTxt == null) {
        break missingId;
      }

      id = R.id.hpf_tv_comm_notice_num;
      TextView hpfTvCommNoticeNum = rootView.findViewById(id);
      if (hpfTvCommNoticeNum == null) {
        break missingId;
      }

      id = R.id.hpf_tv_comm_task_num;
      TextView hpfTvCommTaskNum = rootView.findViewById(id);
      if (hpfTvCommTaskNum == null) {
        break missingId;
      }

      id = R.id.hpf_tv_notice_detail;
      TextView hpfTvNoticeDetail = rootView.findViewById(id);
      if (hpfTvNoticeDetail == null) {
        break missingId;
      }

      id = R.id.hpf_tv_rank_all;
      TextView hpfTvRankAll = rootView.findViewById(id);
      if (hpfTvRankAll == null) {
        break missingId;
      }

      return new FragmentPageHomeBinding((SwipeRefreshLayout) rootView, hpfBanner, hpfBvpRank,
          hpfLlCommApprove, hpfLlCommNotice, hpfLlCommSign, hpfLlCommTask, binding_hpfLlRankMy,
          hpfLlRankTitle, hpfMvNoticeContent, hpfRvMyFun, hpfRvRank, hpfSrlRefresh,
          hpfTvCommApproveNum, hpfTvCommApproveTxt, hpfTvCommNoticeNum, hpfTvCommTaskNum,
          hpfTvNoticeDetail, hpfTvRankAll);
    }
    // For example, if hpf_rv_rank is absent, the block breaks there with id set to it. The refresh
    // layout and text views are never checked, and the message ends with a name of the form
    // package:id/hpf_rv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

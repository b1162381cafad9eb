/*
 * Binds the views of the view_slide_menu_new layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes it to bind. bind searches for thirty-three child views by id in a
 * fixed order and casts the root once for rlMain. When all are present, the private constructor
 * stores them in final fields. The first absent id ends the search and is reported by resource
 * name in a NullPointerException, so no looked-up field of a built binding is null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewFinder;
import com.ralrefen.openlauncher.widget.BannerTheme;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.ScrollViewExt;
import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * Instances carry no state beyond these final references, set once by the constructor.
 */
public final class SlideMenuNewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout actionbarLLCenter;

  public final ImageView applicationsIvExt;

  public final RelativeLayout applicationsTitle;

  public final TextViewExt applicationsTvTitle;

  public final ImageView contactsIvExt;

  public final RelativeLayout contactsTitle;

  public final TextViewExt contactsTvTitle;

  /**
   * etSearch is an EditTextExt, while etSearchExt is bound as a TextViewExt despite its prefix.
   */
  public final EditTextExt etSearch;

  public final TextViewExt etSearchExt;

  public final ImageView ivGoogle;

  public final ImageView ivMap;

  public final ImageView ivSearch;

  public final ImageView ivStore;

  public final ImageView ivWeb;

  public final LinearLayout llExt;

  /**
   * A TemplateView from the Google native ads templates library, required like every other view
   * here; this layout has no optional views.
   */
  public final TemplateView nativeSM;

  public final RelativeLayout rlActionbar;

  /**
   * Refers to the same object as rootView; bind takes it from the root cast, not from a child
   * lookup.
   */
  public final RelativeLayout rlMain;

  /**
   * Carries the rl prefix of the RelativeLayout fields but is typed as the custom BannerTheme
   * widget.
   */
  public final BannerTheme rlBannerTheme;

  public final RelativeLayout rlMap;

  public final RelativeLayout rlSearch;

  public final RelativeLayout rlStore;

  public final RelativeLayout rlTmp;

  public final RelativeLayout rlWeb;

  public final RecyclerView rvApplications;

  public final RecyclerView rvContacts;

  /**
   * scrollView is the custom ScrollViewExt, a different view from svContent, which is a
   * NestedScrollView; each is looked up by its own id.
   */
  public final ScrollViewExt scrollView;

  /**
   * Fields are camel-case forms of the layout ids, so search_ext_map_tv becomes searchExtMapTv;
   * the same rule gives the three long view_ names below.
   */
  public final TextViewExt searchExtMapTv;

  public final SMChild smChild;

  public final NestedScrollView svContent;

  public final TextViewExt tvEdit;

  /**
   * The two line fields are typed as plain View, so any view class in the layout satisfies them.
   */
  public final View viewSlideMenuSearchExtRlStoreLine;

  public final View viewSlideMenuSearchExtRlWebLine;

  public final TextViewExt viewSmActionbarTmpTv;

  /**
   * Fields, these parameters and the call at the end of bind all keep one order. Many neighbours
   * share a type, such as the five RelativeLayout rows from rlMap to rlWeb, so a swapped pair
   * would compile and silently bind the wrong view.
   */
  private SlideMenuNewBinding(RelativeLayout rootView, LinearLayout actionbarLLCenter,
      ImageView applicationsIvExt, RelativeLayout applicationsTitle,
      TextViewExt applicationsTvTitle, ImageView contactsIvExt, RelativeLayout contactsTitle,
      TextViewExt contactsTvTitle, EditTextExt etSearch, TextViewExt etSearchExt, ImageView ivGoogle,
      ImageView ivMap, ImageView ivSearch, ImageView ivStore, ImageView ivWeb, LinearLayout llExt,
      TemplateView nativeSM, RelativeLayout rlActionbar, RelativeLayout rlMain,
      BannerTheme rlBannerTheme, RelativeLayout rlMap, RelativeLayout rlSearch,
      RelativeLayout rlStore, RelativeLayout rlTmp, RelativeLayout rlWeb, RecyclerView rvApplications,
      RecyclerView rvContacts, ScrollViewExt scrollView, TextViewExt searchExtMapTv, SMChild smChild,
      NestedScrollView svContent, TextViewExt tvEdit, View viewSlideMenuSearchExtRlStoreLine,
      View viewSlideMenuSearchExtRlWebLine, TextViewExt viewSmActionbarTmpTv) {
    this.rootView = rootView;
    this.actionbarLLCenter = actionbarLLCenter;
    this.applicationsIvExt = applicationsIvExt;
    this.applicationsTitle = applicationsTitle;
    this.applicationsTvTitle = applicationsTvTitle;
    this.contactsIvExt = contactsIvExt;
    this.contactsTitle = contactsTitle;
    this.contactsTvTitle = contactsTvTitle;
    this.etSearch = etSearch;
    this.etSearchExt = etSearchExt;
    this.ivGoogle = ivGoogle;
    this.ivMap = ivMap;
    this.ivSearch = ivSearch;
    this.ivStore = ivStore;
    this.ivWeb = ivWeb;
    this.llExt = llExt;
    this.nativeSM = nativeSM;
    this.rlActionbar = rlActionbar;
    this.rlMain = rlMain;
    this.rlBannerTheme = rlBannerTheme;
    this.rlMap = rlMap;
    this.rlSearch = rlSearch;
    this.rlStore = rlStore;
    this.rlTmp = rlTmp;
    this.rlWeb = rlWeb;
    this.rvApplications = rvApplications;
    this.rvContacts = rvContacts;
    this.scrollView = scrollView;
    this.searchExtMapTv = searchExtMapTv;
    this.smChild = smChild;
    this.svContent = svContent;
    this.tvEdit = tvEdit;
    this.viewSlideMenuSearchExtRlStoreLine = viewSlideMenuSearchExtRlStoreLine;
    this.viewSlideMenuSearchExtRlWebLine = viewSlideMenuSearchExtRlWebLine;
    this.viewSmActionbarTmpTv = viewSmActionbarTmpTv;
  }

  /**
   * Returns the layout root, the same object held in rlMain.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no container layout params and is not
   * attached, so the caller must add getRoot() itself.
   */
  public static SlideMenuNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SlideMenuNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the new root rather than parent;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.view_slide_menu_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout twice, once midway for rlMain and again in the return. A
   * root of another type therefore fails at the first cast, after seventeen lookups have run, with
   * ClassCastException rather than the missing-view message.
   */
  public static SlideMenuNewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionbarLLCenter;
      LinearLayout actionbarLLCenter = ViewFinder.findChildViewById(rootView, id);
      if (actionbarLLCenter == null) {
        break missingId;
      }

      id = R.id.applicationsIvExt;
      ImageView applicationsIvExt = ViewFinder.findChildViewById(rootView, id);
      if (applicationsIvExt == null) {
        break missingId;
      }

      id = R.id.applicationsTitle;
      RelativeLayout applicationsTitle = ViewFinder.findChildViewById(rootView, id);
      if (applicationsTitle == null) {
        break missingId;
      }

      id = R.id.applicationsTvTitle;
      TextViewExt applicationsTvTitle = ViewFinder.findChildViewById(rootView, id);
      if (applicationsTvTitle == null) {
        break missingId;
      }

      id = R.id.contactsIvExt;
      ImageView contactsIvExt = ViewFinder.findChildViewById(rootView, id);
      if (contactsIvExt == null) {
        break missingId;
      }

      id = R.id.contactsTitle;
      RelativeLayout contactsTitle = ViewFinder.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.contactsTvTitle;
      TextViewExt contactsTvTitle = ViewFinder.findChildViewById(rootView, id);
      if (contactsTvTitle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt etSearch = ViewFinder.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etSearchExt;
      TextViewExt etSearchExt = ViewFinder.findChildViewById(rootView, id);
      if (etSearchExt == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewFinder.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewFinder.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewFinder.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewFinder.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivWeb;
      ImageView ivWeb = ViewFinder.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.llExt;
      LinearLayout llExt = ViewFinder.findChildViewById(rootView, id);
      if (llExt == null) {
        break missingId;
      }

      // A missing ad template stops the bind exactly as any other missing view would.
      id = R.id.nativeSM;
      TemplateView nativeSM = ViewFinder.findChildViewById(rootView, id);
      if (nativeSM == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so the root cast is the only thing that can
      // fail at this point.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rlBannerTheme;
      BannerTheme rlBannerTheme = ViewFinder.findChildViewById(rootView, id);
      if (rlBannerTheme == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = ViewFinder.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewFinder.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlStore;
      RelativeLayout rlStore = ViewFinder.findChildViewById(rootView, id);
      if (rlStore == null) {
        break missingId;
      }

      id = R.id.rlTmp;
      RelativeLayout rlTmp = ViewFinder.findChildViewById(rootView, id);
      if (rlTmp == null) {
        break missingId;
      }

      id = R.id.rlWeb;
      RelativeLayout rlWeb = ViewFinder.findChildViewById(rootView, id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.rvApplications;
      RecyclerView rvApplications = ViewFinder.findChildViewById(rootView, id);
      if (rvApplications == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewFinder.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollViewExt scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id uses underscores while the local and field use camel case; renaming the id in the
      // layout means changing this R.id reference but not the field.
      id = R.id.search_ext_map_tv;
      TextViewExt searchExtMapTv = ViewFinder.findChildViewById(rootView, id);
      if (searchExtMapTv == null) {
        break missingId;
      }

      id = R.id.smChild;
      SMChild smChild = ViewFinder.findChildViewById(rootView, id);
      if (smChild == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewFinder.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextViewExt tvEdit = ViewFinder.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup fails only when the id is absent, not because of the
      // view's class.
      id = R.id.view_slide_menu_search_ext_rlStore_line;
      View viewSlideMenuSearchExtRlStoreLine = ViewFinder.findChildViewById(rootView, id);
      if (viewSlideMenuSearchExtRlStoreLine == null) {
        break missingId;
      }

      id = R.id.view_slide_menu_search_ext_rlWeb_line;
      View viewSlideMenuSearchExtRlWebLine = ViewFinder.findChildViewById(rootView, id);
      if (viewSlideMenuSearchExtRlWebLine == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local passed to the constructor below is non-null.
      id = R.id.view_sm_actionbar_tmpTv;
      TextViewExt viewSmActionbarTmpTv = ViewFinder.findChildViewById(rootView, id);
      if (viewSmActionbarTmpTv == null) {
        break missingId;
      }

      // Casts the root again for rootView; rlMain already holds the same reference.
      return new SlideMenuNewBinding((RelativeLayout) rootView, actionbarLLCenter, applicationsIvExt,
          applicationsTitle, applicationsTvTitle, contactsIvExt, contactsTitle, contactsTvTitle,
          etSearch, etSearchExt, ivGoogle, ivMap, ivSearch, ivStore, ivWeb, llExt, nativeSM,
          rlActionbar, rlMain, rlBannerTheme, rlMap, rlSearch, rlStore, rlTmp, rlWeb,
          rvApplications, rvContacts, scrollView, searchExtMapTv, smChild, svContent, tvEdit,
          viewSlideMenuSearchExtRlStoreLine, viewSlideMenuSearchExtRlWebLine, viewSmActionbarTmpTv);
    }
    // For example, if rvContacts were absent, id would be R.id.rvContacts, the message would name
    // it, and the eight lookups after it would be skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view failure shares this exception type and text prefix; only the resource
    // name tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without their own ID lookups. inflate builds the layout, optionally attaches it to a parent, and
 * then hands the root to bind. bind searches the root for each required child by ID in a fixed
 * order. It stops at the first ID it cannot find and throws a NullPointerException naming that
 * resource. Otherwise it casts the root to ConstraintLayout and passes the root plus 39 child
 * views to the private constructor. Every field is final, so a binding always points at the same
 * views it was built with.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BackgroundView;
import com.example.unitv.activities.BannerView;
import com.example.unitv.activities.LogoView;

/**
 * An instance exists only after every required child was found, because the only constructor is
 * private and bind calls it solely after all null checks pass; holders may therefore use any field
 * without a null check.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is the same View object that
   * bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCanais;

  @NonNull
  public final ImageView btnChangeDns;

  @NonNull
  public final ConstraintLayout btnFilmes;

  @NonNull
  public final ImageView btnJogos;

  @NonNull
  public final ImageView btnKids;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout btnSeries;

  @NonNull
  public final ImageView btnTop10;

  @NonNull
  public final LinearLayout centralizedLayout;

  @NonNull
  public final CardView exoAdOverlayRight;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Declared as the custom LogoView type; bind assigns the lookup result to this type, so a layout
   * that declares a different class under image_maxlogo fails with ClassCastException inside bind
   * rather than later.
   */
  @NonNull
  public final LogoView imageMaxlogo;

  /**
   * Same typing rule as imageMaxlogo: a view under imgBackground that is not a BackgroundView
   * makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final BackgroundView imgBackground;

  @NonNull
  public final ImageView imgDisney;

  @NonNull
  public final ImageView imgGloboplay;

  @NonNull
  public final ImageView imgNetflix;

  @NonNull
  public final ImageView imgParamount;

  @NonNull
  public final ImageView imgPrimevideo;

  @NonNull
  public final ImageView imgReload;

  @NonNull
  public final ImageView imgSair;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView live;

  @NonNull
  public final ImageView lyBackground;

  /**
   * Typed as BannerView, so the view under ly_banner_home must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final BannerView lyBannerHome;

  @NonNull
  public final TextView lyMovie;

  @NonNull
  public final LinearLayout lyPlatforms;

  @NonNull
  public final TextView lySeries;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout panaciBgAppInfo;

  /**
   * A child found under the ID parent_layout, which is a separate lookup from rootView; the two
   * can be different views even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView txtBanner2;

  @NonNull
  public final TextView txtHoraAtual;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUsuarioLogado;

  @NonNull
  public final TextView txtVencimento;

  @NonNull
  public final TextView txtVerMais;

  /**
   * Private so that bind's checks are the single path to an instance; it performs no validation of
   * its own and relies on bind never passing null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCanais, @NonNull ImageView btnChangeDns,
      @NonNull ConstraintLayout btnFilmes, @NonNull ImageView btnJogos,
      @NonNull ImageView btnKids, @NonNull TextView btnSearch,
      @NonNull ConstraintLayout btnSeries, @NonNull ImageView btnTop10,
      @NonNull LinearLayout centralizedLayout, @NonNull CardView exoAdOverlayRight,
      @NonNull FrameLayout fragmentContainer, @NonNull LogoView imageMaxlogo,
      @NonNull BackgroundView imgBackground, @NonNull ImageView imgDisney,
      @NonNull ImageView imgGloboplay, @NonNull ImageView imgNetflix, @NonNull ImageView imgParamount,
      @NonNull ImageView imgPrimevideo, @NonNull ImageView imgReload, @NonNull ImageView imgSair,
      @NonNull ImageView imgStar, @NonNull ImageView imgWifi, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull TextView live, @NonNull ImageView lyBackground,
      @NonNull BannerView lyBannerHome, @NonNull TextView lyMovie,
      @NonNull LinearLayout lyPlatforms, @NonNull TextView lySeries, @NonNull TextView nameTextView,
      @NonNull LinearLayout panaciBgAppInfo, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView txtBanner2, @NonNull TextView txtHoraAtual, @NonNull TextView txtTime,
      @NonNull TextView txtUsuarioLogado, @NonNull TextView txtVencimento,
      @NonNull TextView txtVerMais) {
    // Each argument is stored as the given reference, so the binding and the view hierarchy share
    // the same view objects and changes made through a field show on screen.
    this.rootView = rootView;
    this.btnCanais = btnCanais;
    this.btnChangeDns = btnChangeDns;
    this.btnFilmes = btnFilmes;
    this.btnJogos = btnJogos;
    this.btnKids = btnKids;
    this.btnSearch = btnSearch;
    this.btnSeries = btnSeries;
    this.btnTop10 = btnTop10;
    this.centralizedLayout = centralizedLayout;
    this.exoAdOverlayRight = exoAdOverlayRight;
    this.fragmentContainer = fragmentContainer;
    this.imageMaxlogo = imageMaxlogo;
    this.imgBackground = imgBackground;
    this.imgDisney = imgDisney;
    this.imgGloboplay = imgGloboplay;
    this.imgNetflix = imgNetflix;
    this.imgParamount = imgParamount;
    this.imgPrimevideo = imgPrimevideo;
    this.imgReload = imgReload;
    this.imgSair = imgSair;
    this.imgStar = imgStar;
    this.imgWifi = imgWifi;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.live = live;
    this.lyBackground = lyBackground;
    this.lyBannerHome = lyBannerHome;
    this.lyMovie = lyMovie;
    this.lyPlatforms = lyPlatforms;
    this.lySeries = lySeries;
    this.nameTextView = nameTextView;
    this.panaciBgAppInfo = panaciBgAppInfo;
    this.parentLayout = parentLayout;
    this.txtBanner2 = txtBanner2;
    this.txtHoraAtual = txtHoraAtual;
    this.txtTime = txtTime;
    this.txtUsuarioLogado = txtUsuarioLogado;
    this.txtVencimento = txtVencimento;
    this.txtVerMais = txtVerMais;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not a new view, so repeated calls give the same object;
    // this is the view the caller should display.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and no parent is
    // available to build its layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when attaching is wanted, because inflating
    // with true returns the parent rather than the layout root, and bind would then search and
    // cast the wrong view; passing parent still lets its layout params apply to root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null; addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached cases share the same lookups, so a missing child fails identically
    // whichever inflate overload was used.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still holds the ID that failed,
    // which is how the error message below can name it.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor call and falling
    // through to the throw, so partly built bindings are never returned.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if btnCanais is found but
      // btnChangeDns is not, id equals R.id.btnChangeDns at the break, and later views are not
      // searched at all.
      id = R.id.btnCanais;
      ConstraintLayout btnCanais = ViewBindings.findChildViewById(rootView, id);
      if (btnCanais == null) {
        break missingId;
      }

      id = R.id.btnChangeDns;
      ImageView btnChangeDns = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDns == null) {
        break missingId;
      }

      id = R.id.btnFilmes;
      ConstraintLayout btnFilmes = ViewBindings.findChildViewById(rootView, id);
      if (btnFilmes == null) {
        break missingId;
      }

      id = R.id.btnJogos;
      ImageView btnJogos = ViewBindings.findChildViewById(rootView, id);
      if (btnJogos == null) {
        break missingId;
      }

      id = R.id.btnKids;
      ImageView btnKids = ViewBindings.findChildViewById(rootView, id);
      if (btnKids == null) {
        break missingId;
      }

      // Although the field is named like a button, the view under btnSearch is looked up as a
      // TextView, so any layout change to its class must keep it a TextView or subclass.
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSeries;
      ConstraintLayout btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btnTop10;
      ImageView btnTop10 = ViewBindings.findChildViewById(rootView, id);
      if (btnTop10 == null) {
        break missingId;
      }

      // Resource IDs here use snake_case while the field is camelCase; renaming the ID in the
      // layout requires changing this line, or R.id.centralized_layout will no longer exist and
      // compilation fails.
      id = R.id.centralized_layout;
      LinearLayout centralizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (centralizedLayout == null) {
        break missingId;
      }

      id = R.id.exo_ad_overlay_right;
      CardView exoAdOverlayRight = ViewBindings.findChildViewById(rootView, id);
      if (exoAdOverlayRight == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Custom view types are resolved here at the assignment, so a class mismatch throws
      // ClassCastException before any later views are searched.
      id = R.id.image_maxlogo;
      LogoView imageMaxlogo = ViewBindings.findChildViewById(rootView, id);
      if (imageMaxlogo == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      BackgroundView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_disney;
      ImageView imgDisney = ViewBindings.findChildViewById(rootView, id);
      if (imgDisney == null) {
        break missingId;
      }

      id = R.id.img_globoplay;
      ImageView imgGloboplay = ViewBindings.findChildViewById(rootView, id);
      if (imgGloboplay == null) {
        break missingId;
      }

      id = R.id.img_netflix;
      ImageView imgNetflix = ViewBindings.findChildViewById(rootView, id);
      if (imgNetflix == null) {
        break missingId;
      }

      id = R.id.img_paramount;
      ImageView imgParamount = ViewBindings.findChildViewById(rootView, id);
      if (imgParamount == null) {
        break missingId;
      }

      id = R.id.img_primevideo;
      ImageView imgPrimevideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimevideo == null) {
        break missingId;
      }

      id = R.id.imgReload;
      ImageView imgReload = ViewBindings.findChildViewById(rootView, id);
      if (imgReload == null) {
        break missingId;
      }

      id = R.id.imgSair;
      ImageView imgSair = ViewBindings.findChildViewById(rootView, id);
      if (imgSair == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.ly_background;
      ImageView lyBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyBackground == null) {
        break missingId;
      }

      id = R.id.ly_banner_home;
      BannerView lyBannerHome = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerHome == null) {
        break missingId;
      }

      id = R.id.ly_movie;
      TextView lyMovie = ViewBindings.findChildViewById(rootView, id);
      if (lyMovie == null) {
        break missingId;
      }

      id = R.id.ly_platforms;
      LinearLayout lyPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (lyPlatforms == null) {
        break missingId;
      }

      id = R.id.ly_series;
      TextView lySeries = ViewBindings.findChildViewById(rootView, id);
      if (lySeries == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.panaci_bg_app_info;
      LinearLayout panaciBgAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (panaciBgAppInfo == null) {
        break missingId;
      }

      // Looked up among the root's children like the rest, so it must be a descendant of rootView,
      // not the root itself.
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.txt_banner2;
      TextView txtBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBanner2 == null) {
        break missingId;
      }

      id = R.id.txtHoraAtual;
      TextView txtHoraAtual = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraAtual == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUsuarioLogado;
      TextView txtUsuarioLogado = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuarioLogado == null) {
        break missingId;
      }

      id = R.id.txtVencimento;
      TextView txtVencimento = ViewBindings.findChildViewById(rootView, id);
      if (txtVencimento == null) {
        break missingId;
      }

      // Last required lookup; only when this one succeeds does control reach the constructor call
      // below.
      id = R.id.txt_ver_mais;
      TextView txtVerMais = ViewBindings.findChildViewById(rootView, id);
      if (txtVerMais == null) {
        break missingId;
      }

      // The cast runs only after all 39 lookups succeed; a root that is not a ConstraintLayout
      // passes every ID check and then throws ClassCastException here, not the
      // NullPointerException below.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnCanais, btnChangeDns,
          btnFilmes, btnJogos, btnKids, btnSearch, btnSeries, btnTop10, centralizedLayout,
          exoAdOverlayRight, fragmentContainer, imageMaxlogo, imgBackground, imgDisney,
          imgGloboplay, imgNetflix, imgParamount, imgPrimevideo, imgReload, imgSair, imgStar,
          imgWifi, layout1, layout2, live, lyBackground, lyBannerHome, lyMovie, lyPlatforms,
          lySeries, nameTextView, panaciBgAppInfo, parentLayout, txtBanner2, txtHoraAtual, txtTime,
          txtUsuarioLogado, txtVencimento, txtVerMais);
    }
    // getResourceName turns the numeric ID into the resource name in package:type/entry form, for
    // example the package name followed by id/btnChangeDns, so the message is readable; an ID
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labeled block, so the message always names exactly one
    // ID, the first missing one in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the error-screen layout into typed references to its views. inflate builds the view tree
 * from R.layout.activity_error and passes its root to bind. bind looks up twelve required children
 * by id and creates the binding only if all of them are found. If any child is missing it throws a
 * NullPointerException naming that view, so a binding that is returned has every public field set.
 * Callers may also call bind directly on a tree they inflated themselves.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.LogoView;
import com.example.unitv.activities.QRCodeView;

public final class ActivityErrorBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final Button btnExitApp;
   @NonNull
   public final Button btnGoLogin;
   @NonNull
   public final Button btnRetry;
   @NonNull
   public final LogoView imgLogo;
   @NonNull
   public final LinearLayout layoutvencimento;
   @NonNull
   public final QRCodeView sideImage;
   @NonNull
   public final TextView txtErrorMessage;
   @NonNull
   public final TextView txtQRCodeLabel;
   @NonNull
   public final TextView txtQRCodeRenovaLabel;
   @NonNull
   public final TextView txtUsuarioLogado;
   @NonNull
   public final TextView txtVencimento;
   @NonNull
   public final LinearLayout userBox;

   /**
    * Private, so the only instances are the ones bind creates after every lookup has succeeded;
    * the constructor just stores the references and checks nothing itself.
    */
   private ActivityErrorBinding(@NonNull FrameLayout rootView, @NonNull Button btnExitApp, @NonNull Button btnGoLogin, @NonNull Button btnRetry, @NonNull LogoView imgLogo, @NonNull LinearLayout layoutvencimento, @NonNull QRCodeView sideImage, @NonNull TextView txtErrorMessage, @NonNull TextView txtQRCodeLabel, @NonNull TextView txtQRCodeRenovaLabel, @NonNull TextView txtUsuarioLogado, @NonNull TextView txtVencimento, @NonNull LinearLayout userBox) {
      this.rootView = rootView;
      this.btnExitApp = btnExitApp;
      this.btnGoLogin = btnGoLogin;
      this.btnRetry = btnRetry;
      this.imgLogo = imgLogo;
      this.layoutvencimento = layoutvencimento;
      this.sideImage = sideImage;
      this.txtErrorMessage = txtErrorMessage;
      this.txtQRCodeLabel = txtQRCodeLabel;
      this.txtQRCodeRenovaLabel = txtQRCodeRenovaLabel;
      this.txtUsuarioLogado = txtUsuarioLogado;
      this.txtVencimento = txtVencimento;
      this.userBox = userBox;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Passes no parent, so the inflater has no container to resolve the root's layout_* attributes
    * against; the caller must attach the returned root itself.
    */
   @NonNull
   public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent goes to the inflater only so it can build layout params that suit that container,
    * with attach left false; when asked, the view is attached afterwards with addView. If
    * attachToParent is true the parent must be non-null, or addView throws a NullPointerException.
    */
   @NonNull
   public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_error, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The lookups run in a fixed order and stop at the first miss. Each child's type is fixed by
    * the variable it is assigned to, so a view of another class under that id throws
    * ClassCastException. The final cast also requires rootView itself to be a FrameLayout.
    */
   @NonNull
   public static ActivityErrorBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so after a miss it still holds the id that failed,
      // and the error message below uses it.
      int id = R.id.btnExitApp;
      Button btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if(btnExitApp != null) {
         id = R.id.btnGoLogin;
         Button btnGoLogin = ViewBindings.findChildViewById(rootView, id);
         if(btnGoLogin != null) {
            id = R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if(btnRetry != null) {
               id = R.id.imgLogo;
               LogoView imgLogo = ViewBindings.findChildViewById(rootView, id);
               if(imgLogo != null) {
                  id = R.id.layoutvencimento;
                  LinearLayout layoutvencimento = ViewBindings.findChildViewById(rootView, id);
                  if(layoutvencimento != null) {
                     id = R.id.sideImage;
                     QRCodeView sideImage = ViewBindings.findChildViewById(rootView, id);
                     if(sideImage != null) {
                        id = R.id.txtErrorMessage;
                        TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
                        if(txtErrorMessage != null) {
                           id = R.id.txtQRCodeLabel;
                           TextView txtQRCodeLabel = ViewBindings.findChildViewById(rootView, id);
                           if(txtQRCodeLabel != null) {
                              id = R.id.txtQRCodeRenovaLabel;
                              TextView txtQRCodeRenovaLabel = ViewBindings.findChildViewById(rootView, id);
                              if(txtQRCodeRenovaLabel != null) {
                                 id = R.id.txtUsuarioLogado;
                                 TextView txtUsuarioLogado = ViewBindings.findChildViewById(rootView, id);
                                 if(txtUsuarioLogado != null) {
                                    id = R.id.txtVencimento;
                                    TextView txtVencimento = ViewBindings.findChildViewById(rootView, id);
                                    if(txtVencimento != null) {
                                       id = R.id.userBox;
                                       LinearLayout userBox = ViewBindings.findChildViewById(rootView, id);
                                       if(userBox != null) {
                                          return new ActivityErrorBinding((FrameLayout)rootView, btnExitApp, btnGoLogin, btnRetry, imgLogo, layoutvencimento, sideImage, txtErrorMessage, txtQRCodeLabel, txtQRCodeRenovaLabel, txtUsuarioLogado, txtVencimento, userBox);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: btnExitApp and btnGoLogin resolve but btnRetry does not, so id is still
      // R.id.btnRetry here, and getResourceName gives a name ending in "id/btnRetry" for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

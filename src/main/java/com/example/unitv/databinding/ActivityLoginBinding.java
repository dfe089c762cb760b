/*
 * Binds the login layout to typed view references. inflate builds R.layout.activity_login and
 * forwards its root to bind. bind resolves ten required children in a fixed order and constructs
 * the binding only once all of them are found. A missing child throws a NullPointerException that
 * names it, so a binding that is returned never has a null field. getRoot hands back the root
 * FrameLayout for attaching or displaying.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.LogoView;

public final class ActivityLoginBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final Button btnEntrar;
   @NonNull
   public final Button btnTesteAutomatico;
   @NonNull
   public final LinearLayout cardview;
   @NonNull
   public final EditText edtPass;
   @NonNull
   public final EditText edtUser;
   @NonNull
   public final LinearLayout layoutBottom;
   @NonNull
   public final LogoView logo;
   @NonNull
   public final ImageView progressBar;
   @NonNull
   public final TextView statusMessage;
   @NonNull
   public final TextView txtDeviceId;

   /**
    * Reachable only from bind, which calls it after all ten lookups have returned non-null views.
    */
   private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnEntrar, @NonNull Button btnTesteAutomatico, @NonNull LinearLayout cardview, @NonNull EditText edtPass, @NonNull EditText edtUser, @NonNull LinearLayout layoutBottom, @NonNull LogoView logo, @NonNull ImageView progressBar, @NonNull TextView statusMessage, @NonNull TextView txtDeviceId) {
      this.rootView = rootView;
      this.btnEntrar = btnEntrar;
      this.btnTesteAutomatico = btnTesteAutomatico;
      this.cardview = cardview;
      this.edtPass = edtPass;
      this.edtUser = edtUser;
      this.layoutBottom = layoutBottom;
      this.logo = logo;
      this.progressBar = progressBar;
      this.statusMessage = statusMessage;
      this.txtDeviceId = txtDeviceId;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * With no parent the root's layout_* attributes are not applied against any container, and the
    * view is left unattached.
    */
   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Giving parent to the inflater while attach is false yields layout params for that container
    * type; adding the view happens separately through addView. attachToParent set to true with a
    * null parent fails with a NullPointerException at addView.
    */
   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Lookups stop at the first miss, and id always holds the last id tried. The declared variable
    * type decides each cast; progressBar, for instance, must be an ImageView. A root that is not a
    * FrameLayout fails the cast in the final return.
    */
   @NonNull
   public static ActivityLoginBinding bind(@NonNull View rootView) {
      int id = R.id.btnEntrar;
      Button btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if(btnEntrar != null) {
         id = R.id.btnTesteAutomatico;
         Button btnTesteAutomatico = ViewBindings.findChildViewById(rootView, id);
         if(btnTesteAutomatico != null) {
            id = R.id.cardview;
            LinearLayout cardview = ViewBindings.findChildViewById(rootView, id);
            if(cardview != null) {
               id = R.id.edtPass;
               EditText edtPass = ViewBindings.findChildViewById(rootView, id);
               if(edtPass != null) {
                  id = R.id.edtUser;
                  EditText edtUser = ViewBindings.findChildViewById(rootView, id);
                  if(edtUser != null) {
                     id = R.id.layoutBottom;
                     LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                     if(layoutBottom != null) {
                        id = R.id.logo;
                        LogoView logo = ViewBindings.findChildViewById(rootView, id);
                        if(logo != null) {
                           id = R.id.progressBar;
                           ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
                           if(progressBar != null) {
                              id = R.id.statusMessage;
                              TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
                              if(statusMessage != null) {
                                 id = R.id.txtDeviceId;
                                 TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
                                 if(txtDeviceId != null) {
                                    return new ActivityLoginBinding((FrameLayout)rootView, btnEntrar, btnTesteAutomatico, cardview, edtPass, edtUser, layoutBottom, logo, progressBar, statusMessage, txtDeviceId);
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

      // Example: if every view up to logo resolves but progressBar does not, id equals
      // R.id.progressBar, and the message ends with a name like "id/progressBar".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

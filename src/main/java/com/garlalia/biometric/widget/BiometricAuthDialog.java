/*
 * Shows a dialog that prompts for fingerprint or face verification and then reflects the result.
 * The constructor inflates the layout once and keeps the icon and message views. A show method
 * sets the mode, and authErrorOnceAgain or authSuccess rewrite those same views. The message text
 * is the only record of the mode, so a show call should come before the result methods.
 */
package com.garlalia.biometric.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlalia.biometric.R;

public class BiometricAuthDialog {

    protected AlertDialog alertDialog;

    private ImageView ivImg;
    private TextView tvMsg;

    public BiometricAuthDialog(Context context) {
        //加载dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogBgNull);

        //设置view样式
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_biometric_auth, null);
        ivImg = view.findViewById(R.id.bad_iv_img);
        tvMsg = view.findViewById(R.id.bad_tv_msg);

        builder.setView(view);

        this.alertDialog = builder.create();
        // Starts non-cancelable, so back presses and outside taps cannot close the prompt until
        // setCancelable(true) is called.
        this.alertDialog.setCancelable(false);
    }

    public void setCancelable(boolean cancelable) {
        try {
            if (alertDialog != null) {
                alertDialog.setCancelable(cancelable);
            }
        } catch (Exception e) {}

    }

    public void showWithTouchID() {
        ivImg.setImageResource(R.mipmap.ic_touch_id);
        tvMsg.setText("请验证指纹");

        this.alertDialog.show();
    }

    public void showWithFaceID() {
        ivImg.setImageResource(R.mipmap.ic_face_id);
        tvMsg.setText("请验证面容");

        this.alertDialog.show();
    }

    public void authErrorOnceAgain() {
        // The mode is read back from the prompt text: text containing the fingerprint word takes
        // this branch, and anything else takes the face branch.
        if(tvMsg.getText().toString().contains("指纹")) {
            ivImg.setImageResource(R.mipmap.ic_touch_error);
            tvMsg.setText("指纹验证失败");

            // Restores the prompt 500 ms later; for example, a failure at time t shows the error
            // until t+500 ms.
            tvMsg.postDelayed(() -> {
                ivImg.setImageResource(R.mipmap.ic_touch_id);
                tvMsg.setText("请验证指纹");
            }, 500);
        } else {
            ivImg.setImageResource(R.mipmap.ic_face_error);
            tvMsg.setText("面容验证失败");

            tvMsg.postDelayed(() -> {
                ivImg.setImageResource(R.mipmap.ic_face_id);
                tvMsg.setText("请验证面容");
            }, 500);
        }
    }

    public void authSuccess() {
        ivImg.setImageResource(R.mipmap.ic_auth_success);
        tvMsg.setText("验证成功");

        // Hides rather than dismisses, so the same dialog can be shown again.
        tvMsg.postDelayed(this::hide, 500);
    }

    public void hide() {
        alertDialog.hide();
    }

    public void cancel() {
        alertDialog.dismiss();
        alertDialog.cancel();
    }
}

/*
 * Reacts to each broadcast it receives by checking the active network through ConnectivityManager.
 * When no network is connected, it shows a non-cancelable rounded dialog inflated from
 * CheckInternetDialogBinding. That dialog's retry button dismisses it and runs the same check
 * again, so a new dialog replaces it for as long as the device stays offline.
 */
package com.welrador.IA.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.welrador.IA.R;
import com.welrador.IA.databinding.CheckInternetDialogBinding;

/**
 * Shows check_internet_dialog while the device has no connection; its retry button checks again.
 */
public class NetworkChangeListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns before inflating anything while online, so a broadcast received while connected
        // has no visible effect.
        if (isConnected(context)) {
            return;
        }
        CheckInternetDialogBinding binding = CheckInternetDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RoundedDialog);
        builder.setView(binding.getRoot());
        // Setting the builder's parameter directly makes the dialog non-cancelable, so only the
        // retry button closes it.
        builder.P.mCancelable = false;
        AlertDialog dialog = builder.create();
        dialog.show();
        binding.btnRetry.setOnClickListener(v -> {
            dialog.dismiss();
            // Retry reruns the whole check with the original context and intent: if still offline
            // a fresh dialog appears, and if online none does.
            onReceive(context, intent);
        });
    }

    /**
     * Reports connected only when an active network exists and says it is connected; a null active
     * network counts as offline.
     */
    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

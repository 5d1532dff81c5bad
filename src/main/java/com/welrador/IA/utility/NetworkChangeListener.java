package com.welrador.IA.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;

import androidx.appcompat.app.j_2;
import androidx.appcompat.app.k_2;

import com.welrador.IA.R;
import com.welrador.IA.databinding.CheckInternetDialogBinding;

/**
 * Shows check_internet_dialog while the device has no connection; its retry button checks again.
 */
public class NetworkChangeListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (isConnected(context)) {
            return;
        }
        CheckInternetDialogBinding binding = CheckInternetDialogBinding.inflate(LayoutInflater.from(context));
        j_2 builder = new j_2(context, R.style.RoundedDialog);
        builder.d(binding.getRoot());
        builder.f.j = false;
        k_2 dialog = builder.a();
        dialog.show();
        binding.btnRetry.setOnClickListener(v -> {
            dialog.d();
            onReceive(context, intent);
        });
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

/*
 * Shows a one-button alert whose message comes from the fragment's arguments. AlertDialogBuilder
 * creates the fragment with an empty Bundle up front, setMessage writes the "message" key into it,
 * and build returns that same instance for the caller to show. Pressing OK reports id 0 and the
 * argument Bundle to the host activity, but only if that activity implements AlertDialogListener.
 */
package com.elsanor.mobifitnessdemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    public interface AlertDialogListener {
        void onPositiveButtonClicked(int id, Bundle bundle);

        void onNegativeButtonClicked(int id, Bundle bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (getActivity() instanceof AlertDialogListener) {
                        ((AlertDialogListener) getActivity()).onPositiveButtonClicked(0, getArguments());
                    }
                }).create();
    }

    public static class AlertDialogBuilder {

        private final AlertDialogFragment fragment = new AlertDialogFragment();

        public AlertDialogBuilder(Context context) {
            // Arguments must exist before setMessage, because requireArguments throws when none
            // are set.
            fragment.setArguments(new Bundle());
        }

        public AlertDialogBuilder setMessage(String message) {
            fragment.requireArguments().putString("message", message);
            return this;
        }

        public AlertDialogFragment build() {
            return fragment;
        }
    }
}

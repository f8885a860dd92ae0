/*
 * Receives the broadcast that ends a voice verification and hands its response code to a listener.
 * register creates the receiver and registers it for the verify-finish action; the caller then
 * sets listener on the returned instance. onReceive parses the "data" extra as JSON and passes on
 * its responseCode as a string. If anything along that path fails, it passes an empty string
 * instead.
 */
package com.meituan.android.flight.business.voiceverify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoiceVerifyBroadcast extends BroadcastReceiver {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the caller after register; while null, onReceive reports nothing at all.
     */
    public ResultListener listener;

    public VoiceVerifyBroadcast() {
        // When PatchProxy reports a patch for this constructor, the patched code runs through
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6bfab4b27720f417dd9e192024bfc3f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6bfab4b27720f417dd9e192024bfc3f3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JsonObject asJsonObject;
        // When a patch applies, the patched body handles the broadcast and the code below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "ceb1935fbe76fdc7c11913596b80437a", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "ceb1935fbe76fdc7c11913596b80437a", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // Records whether a code was delivered, so the fallback below reports at most once per
        // broadcast.
        boolean handled = false;
        if (TextUtils.equals(intent.getAction(), "flight-voice-verify:verify-finish") && intent.hasExtra("data")) {
            String stringExtra = intent.getStringExtra("data");
            JsonElement element;
            try {
                // Gson throws a runtime exception on malformed or missing text; catching it sends
                // the broadcast to the empty-code fallback.
                element = new JsonParser().parse(stringExtra);
            } catch (RuntimeException e) {
                element = null;
            }
            // All checks must pass. For example, {"responseCode":"200"} or {"responseCode":200}
            // yields "200", while {"responseCode":null} or a JSON array falls through.
            if (!(element == null || !element.isJsonObject() || (asJsonObject = element.getAsJsonObject()) == null || !asJsonObject.has("responseCode") || asJsonObject.get("responseCode").isJsonNull() || this.listener == null)) {
                this.listener.onResult(asJsonObject.get("responseCode").getAsString());
                handled = true;
            }
        }
        // Report an empty code when no response code could be read.
        if (!handled && this.listener != null) {
            this.listener.onResult("");
        }
    }

    public static VoiceVerifyBroadcast register(Context context) {
        // Static method, so there is no instance; a patch returns its own receiver.
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "78ca8804675144ac296191a8d005a0bd", 4611686018427387904L, new Class[]{Context.class}, VoiceVerifyBroadcast.class)) {
            return (VoiceVerifyBroadcast) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "78ca8804675144ac296191a8d005a0bd", new Class[]{Context.class}, VoiceVerifyBroadcast.class);
        }
        VoiceVerifyBroadcast voiceVerifyBroadcast = new VoiceVerifyBroadcast();
        // The result comes from this app's own web page, so other apps may not send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The export flag argument exists only from Android 13, so older versions use the
            // two-argument call.
            context.registerReceiver(voiceVerifyBroadcast, new IntentFilter("flight-voice-verify:verify-finish"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(voiceVerifyBroadcast, new IntentFilter("flight-voice-verify:verify-finish"));
        }
        // The caller keeps this instance to set listener and later unregister it.
        return voiceVerifyBroadcast;
    }

    /**
     * Gets the responseCode text, or an empty string when none could be read.
     */
    public interface ResultListener {
        void onResult(String responseCode);
    }
}

/*
 * Launches activities from static helpers, copying the entries of an IntentOptions map into the
 * Intent as typed extras. The startActivity overloads take both the Intent's context and the
 * launcher from MyApplication's current activity. The startActivityForResult overloads use the
 * activity passed in, so its onActivityResult gets the reply. Scalars, strings and byte arrays go
 * straight onto the Intent, while lists and Parcelables are gathered in a Bundle that is merged in
 * at the end. The web helpers build their options through IntentOptions.Builder and route through
 * startActivity.
 */
package com.quavalio.whptjob.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.quavalio.whptjob.MyApplication;
import com.quavalio.whptjob.activity.WebActivity;
import com.quavalio.whptjob.bean.IntentOptions;

import java.util.ArrayList;
import java.util.Map;

public class IntentHelper {

    public static void startActivity(Class<?> cls) {
        // currentActivity() is read once for the Intent and again for the launch, so this method
        // depends on it returning a usable activity at both calls.
        Intent intent = new Intent(MyApplication.getInstance().currentActivity(), cls);
        MyApplication.getInstance().currentActivity().startActivity(intent);
    }


    public static void startActivity(Class<?> cls, IntentOptions options) {
        Intent intent = new Intent(MyApplication.getInstance().currentActivity(), cls);
        Bundle bundle = new Bundle();
        // A null options object or a null param map just launches cls with no extras.
        if (options != null && options.getParams() != null) {
            for (Map.Entry<String, Object> entrie : options.getParams().entrySet()) {
                if (entrie.getValue() instanceof Integer) {
                    intent.putExtra(entrie.getKey(), (Integer) entrie.getValue());
                } else if (entrie.getValue() instanceof Double) {
                    intent.putExtra(entrie.getKey(), (Double) entrie.getValue());
                } else if (entrie.getValue() instanceof Long) {
                    intent.putExtra(entrie.getKey(), (Long) entrie.getValue());
                } else if (entrie.getValue() instanceof String) {
                    intent.putExtra(entrie.getKey(), (String) entrie.getValue());
                } else if (entrie.getValue() instanceof Boolean) {
                    intent.putExtra(entrie.getKey(), (Boolean) entrie.getValue());
                } else if (entrie.getValue() instanceof byte[]) {
                    intent.putExtra(entrie.getKey(), (byte[]) entrie.getValue());
                } else if (entrie.getValue() instanceof ArrayList) {
                    // Lists are tested before Parcelable and stored through the bundle's
                    // Parcelable-list slot, so the receiver reads them with
                    // getParcelableArrayListExtra.
                    bundle.putParcelableArrayList(entrie.getKey(), (ArrayList<? extends Parcelable>) entrie.getValue());
                } else if (entrie.getValue() instanceof Parcelable) {
                    bundle.putParcelable(entrie.getKey(), (Parcelable) entrie.getValue());
                } else {
                    throw new IllegalArgumentException(
                            "extra type " + entrie.getValue().getClass().getSimpleName() + " not supported");
                }
            }
        }
        // Merges the bundled lists and Parcelables into the Intent's extras, and an empty bundle
        // adds nothing.
        intent.putExtras(bundle);

        MyApplication.getInstance().currentActivity().startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);

    }

    /**
     * Same unpacking as startActivity.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, IntentOptions options, int requestCode) {
        Intent intent = new Intent(activity, cls);
        Bundle bundle = new Bundle();
        if (options != null && options.getParams() != null) {
            for (Map.Entry<String, Object> entrie : options.getParams().entrySet()) {
                if (entrie.getValue() instanceof Integer) {
                    intent.putExtra(entrie.getKey(), (Integer) entrie.getValue());
                } else if (entrie.getValue() instanceof Double) {
                    intent.putExtra(entrie.getKey(), (Double) entrie.getValue());
                } else if (entrie.getValue() instanceof Long) {
                    intent.putExtra(entrie.getKey(), (Long) entrie.getValue());
                } else if (entrie.getValue() instanceof String) {
                    intent.putExtra(entrie.getKey(), (String) entrie.getValue());
                } else if (entrie.getValue() instanceof Boolean) {
                    intent.putExtra(entrie.getKey(), (Boolean) entrie.getValue());
                } else if (entrie.getValue() instanceof byte[]) {
                    intent.putExtra(entrie.getKey(), (byte[]) entrie.getValue());
                } else if (entrie.getValue() instanceof ArrayList) {
                    bundle.putParcelableArrayList(entrie.getKey(), (ArrayList<? extends Parcelable>) entrie.getValue());
                } else if (entrie.getValue() instanceof Parcelable) {
                    bundle.putParcelable(entrie.getKey(), (Parcelable) entrie.getValue());
                } else {
                    throw new IllegalArgumentException(
                            "extra type " + entrie.getValue().getClass().getSimpleName() + " not supported");
                }
            }
        }
        intent.putExtras(bundle);
        // The result comes back to activity.onActivityResult tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Sends title and url as String extras under the keys "title" and "url", the names WebActivity
     * has to read.
     */
    public static void startWebActivity(String title, String url){
        IntentHelper.startActivity(WebActivity.class, new IntentOptions.Builder()
                .putOption("title", title)
                .putOption("url", url).build());
    }

    public static void startXieYiActivity(){
        // Opens the fixed article page with an empty title.
        IntentHelper.startWebActivity("", "http://jobsite.example/mobile/article.aspx?id=100016");
    }

    public static void startZhengCeActivity(){
        // Opens the same article page as startXieYiActivity, also with an empty title.
        IntentHelper.startWebActivity("", "http://jobsite.example/mobile/article.aspx?id=100016");
    }
}

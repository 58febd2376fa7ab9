/*
 * Small stateless helpers for loading fonts from assets and showing toast messages, callable from
 * any activity or context.
 */
package pl.evterel.piastonalia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

public class StaticMethods {
    public static Typeface getCustomTypeface(Activity activity, String customTypeFaceName, String customTypeFaceWeight){
        // The asset path is font/ plus name, underscore and weight plus .ttf, so name "Name" with
        // weight "Bold" loads font/Name_Bold.ttf.
        return Typeface.createFromAsset(activity.getAssets(),"font/"+customTypeFaceName+"_"+customTypeFaceWeight+".ttf");
    }

    public static void makeShortToastMessage(Context context, String message){
        // Shows the message at once with the short toast duration; the long variant below differs
        // only in duration.
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    public static void makeLongToastMessage(Context context, String message){
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

}

/*
 * Shows a list of sponsor images, given as drawable resource ids, each stretched to the full
 * screen width with its aspect ratio kept. onBindViewHolder passes each id to resizeImage.
 * resizeImage reads the image size from the drawable, works out the target height, decodes the
 * resource and hands the bitmap to getResizedBitmap for the matrix scaling.
 */
package pl.evterel.piastonalia.Adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import pl.evterel.piastonalia.R;

public class SponsorsAdapter extends RecyclerView.Adapter<SponsorsAdapter.SponsorsViewHolder> {

    private Activity activity;
    private ArrayList<Integer> listOfSponsors;
    private Resources resources;

    public SponsorsAdapter(ArrayList<Integer> listOfSponsors, Resources resources, Activity activity) {
        this.listOfSponsors = listOfSponsors;
        this.resources = resources;
        this.activity = activity;
    }

    @Override
    public SponsorsAdapter.SponsorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sponsors_cardview, parent, false);
        return new SponsorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SponsorsViewHolder holder, int position) {
        // A new scaled bitmap is decoded and built on every bind, even when a holder shows the
        // same position again.
        holder.sponsorsImageView.setImageDrawable(resizeImage(listOfSponsors.get(position)));
    }

    @Override
    public int getItemCount() {
        return listOfSponsors.size();
    }

    public static class SponsorsViewHolder extends RecyclerView.ViewHolder {

        public ImageView sponsorsImageView;

        public SponsorsViewHolder(View v) {
            super(v);

            sponsorsImageView = v.findViewById(R.id.sponsorsImageView);
        }
    }

    /**
     * The resource must be a bitmap drawable, or the cast throws. Example: a 1080-pixel-wide
     * screen and a 540x200 image give scale 2.0, so the result is 1080x400. A fractional height is
     * cut down by the int cast, so 400.7 becomes 400.
     */
    public Drawable resizeImage(int image) {

        double screenWidth =activity.getWindowManager().getDefaultDisplay().getWidth();

        BitmapDrawable bitmapDrawable = (BitmapDrawable)resources.getDrawable(image);
        int currentHeight = bitmapDrawable.getBitmap().getHeight();

        int currentWidth = bitmapDrawable.getBitmap().getWidth();

        double scale =(screenWidth/currentWidth);
        double newHeight = currentHeight*scale;

        Bitmap bitmap = BitmapFactory.decodeResource(resources, image);

        return new BitmapDrawable(resources, getResizedBitmap(bitmap, (int)newHeight, (int)screenWidth));
    }

    /**
     * Each axis is scaled on its own, so the caller decides whether the aspect ratio holds; with
     * the sizes from resizeImage both factors are equal. The whole source bitmap is copied through
     * the matrix, and the false argument turns filtering off.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }
}

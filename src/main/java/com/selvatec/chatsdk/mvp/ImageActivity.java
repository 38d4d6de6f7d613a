/*
 * Shows a single image full screen from either a web address or a local file path, with a toolbar
 * whose up button closes the screen. Callers build the launch intent with create, which stores the
 * address under the "image" extra that onCreate reads back. Picasso loads the image asynchronously
 * while a white-tinted progress bar spins. The progress bar is hidden on both success and failure,
 * and a failure also shows a toast.
 */
package com.selvatec.chatsdk.mvp;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.databinding.ActivityImageBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageActivity extends AppCompatActivity {
    
    private ActivityImageBinding binding;
    
    /**
     * The extra key "image" must match the key read in onCreate; a mismatch would leave the screen
     * with no address to load.
     */
    public static Intent create(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("image", url);
        return intent;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selvatec_chat_ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        final ImageView imageView = (ImageView) findViewById(R.id.imageview_image);
        final ProgressBar imageProgressBar = (ProgressBar) findViewById(R.id.progressbar_image);
        // SRC_IN tints the indeterminate spinner drawable white while keeping its shape.
        imageProgressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN);
        
        String url = getIntent().getStringExtra("image");
        Uri imageUri;
        // Any string beginning with "http", including "https", is parsed as a URI; anything else
        // is treated as a file path, so "/sdcard/a.jpg" becomes a file URI.
        if (url.startsWith("http")) {
            imageUri = Uri.parse(url);
        } else {
            File file = new File(url);
            imageUri = Uri.fromFile(file);
        }
        
        // resize with onlyScaleDown and centerInside caps each side at 1000 while keeping the
        // aspect ratio: a 3000x2000 image loads as 1000x667, and an 800x600 image is left at its
        // size.
        Picasso.get()
                .load(imageUri)
                .resize(1000, 1000)
                .onlyScaleDown()
                .centerInside()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageProgressBar.setVisibility(View.GONE);
                    }
                    
                    @Override
                    public void onError(Exception e) {
                        imageProgressBar.setVisibility(View.GONE);
                        Toast.makeText(ImageActivity.this, R.string.selvatec_chat_error_occurred_while_opening_file, Toast.LENGTH_SHORT).show();
                    }
                });
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        
        // Returns true for every item, so the menu event counts as consumed even when it is not
        // the home button.
        return true;
    }
}

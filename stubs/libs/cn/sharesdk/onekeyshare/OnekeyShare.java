// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), not served here. It keeps what the
// app sets; show reports with a Toast that sharing is not available on this device (no share
// platform app or Mob server here).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private boolean disableSSO;
    private String title;
    private String text;
    private String imageUrl;
    private String url;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        // The title, text, image and URL set above are never read; OnekeyShare itself opens a
        // panel of share platforms that carries them.
        Toast.makeText(context, "此设备无法分享", Toast.LENGTH_SHORT).show();
    }
}

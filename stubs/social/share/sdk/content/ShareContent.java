/* Stand-in for the QQ share SDK wrapper (social.share.sdk, not served): what a card shows. */
package social.share.sdk.content;

public class ShareContent {

    private String title;
    private String summary;
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

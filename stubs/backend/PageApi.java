/*
 * Stand-in for the app's backend (the real server can't be had here): the web pages the app opens
 * in its web view screen (/common/web_view): the user agreement (user/privacy), the privacy policy
 * (member/agreement) and the self-discipline pledge (app/autonomy), served by GET as HTML.
 */
package backend;

final class PageApi extends Api {

    PageApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.addPage("user/privacy", page("用户协议",
                "欢迎使用本应用。注册、登录和使用本应用，即表示你已阅读并同意本协议。",
                "请文明交友，不得发布违法、色情、暴力或侵犯他人权益的内容。"));
        router.addPage("member/agreement", page("隐私政策",
                "我们只收集提供服务所需的信息，例如手机号、昵称、头像、性别和生日。",
                "未经你的同意，我们不会向第三方提供你的个人信息。"));
        router.addPage("app/autonomy", page("自律公约",
                "请遵守法律法规和社区规范，友善交流，共同维护良好的社区环境。"));
    }

    private static String page(String title, String... paragraphs) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(title).append("</title></head><body>")
                .append("<h2>").append(title).append("</h2>");
        for (String p : paragraphs) {
            html.append("<p>").append(p).append("</p>");
        }
        return html.append("</body></html>").toString();
    }
}

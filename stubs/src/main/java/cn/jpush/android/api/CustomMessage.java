// Stand-in for the JPush Android SDK's CustomMessage (not served): a pushed custom message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "'}";
    }
}

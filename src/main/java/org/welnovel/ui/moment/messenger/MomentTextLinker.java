/*
 * Turns plain text into a SpannableStringBuilder with clickable colored spans for web addresses,
 * phone numbers, app links carrying appid=, and words starting with /, @ or #. linkifyText makes
 * four regex passes over the original string, each adding spans at its match offsets, so spans
 * from different passes can overlap. A click opens a browser through BrowserLauncher, starts the
 * dialer, or opens a name through MessagesController for the given fragment. findFirstUrl and
 * containsUrl use a stricter pattern that requires an http or https scheme, except for dotted
 * numeric addresses.
 */
package org.welnovel.ui.moment.messenger;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.tencent.shadow.core.runtime.UriConverter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.welnovel.messenger.MessagesController;
import org.welnovel.messenger.browser.BrowserLauncher;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.moment.componets.spannable.ColorClickableSpan;

public class MomentTextLinker {

    /**
     * The scheme is optional, so bare hosts like example.com match. The second alternative matches
     * dotted numeric addresses whose parts run from 0 to 255.
     */
    private static Pattern urlPattern = Pattern.compile(
            "((https?:/{2})?(([-a-zA-Z_+~#=]{1,256}\\.)?(([-a-zA-Z0-9=]{1,63})\\.){1,3}([a-zA-Z]{1,8}))(:[0-9]{2,5})?([/?]([-a-zA-Z0-9@:%_+.~#?&/=]*))?)|((\\d|[1-9]\\d|" +
                    "1\\d{2}|2[0-4]\\d|25[0-5])\\.){3}(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5]){1,3}");

    /**
     * Same shape as urlPattern, but the scheme is required and host labels allow only letters and
     * digits.
     */
    private static Pattern httpUrlPattern = Pattern.compile(
            "((https?:/{2})(([-a-zA-Z_+~#=]{1,256}\\.)?(([a-zA-Z0-9]{1,63})\\.){1,3}([a-zA-Z]{1,8}))(:[0-9]{2,5})?([/?]([-a-zA-Z0-9@:%_+.~#?&/=]*))?)|((\\d|[1-9]\\d|" +
                                                          "1\\d{2}|2[0-4]\\d|25[0-5])\\.){3}(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5]){1,3}");

    public static SpannableStringBuilder linkifyText(String contentStr, BaseFragment fragment) {
        SpannableStringBuilder builder;
        // Null or empty input yields an empty builder. An exception during matching is printed,
        // and the spans already added are kept.
        if(!TextUtils.isEmpty(contentStr)){

           builder = new SpannableStringBuilder(contentStr);

            try{
                //网址url处理
                Matcher matcher = urlPattern.matcher(contentStr);
                while (matcher.find()){
                    String group = matcher.group();
                    // A trailing period counts as punctuation: for "example.com/page." i is 1, so
                    // both the span and the opened address stop before the final dot.
                    int i = group.endsWith(".")?1:0;
                    int start = matcher.start();
                    int end = matcher.end();
                    String c = group.substring(0, group.length()-i);
                    if (!TextUtils.isEmpty(c)) {
                        builder.setSpan(new ColorClickableSpan(-16752466) {
                            @Override
                            public void onClick(View widget) {
                                Context context = widget.getContext();
                                if (c.startsWith("http://") || c.startsWith("ftp://") || c.startsWith("https://")){
                                    BrowserLauncher.open(context, c);
                                }else {
                                    BrowserLauncher.open(context, "http://" + c);
                                }
                            }
                        }, start, end-i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                //电话号码处理
                Matcher matcher1 = Pattern.compile("([+]?[(（]?[+]?(?<!\\d)(9[976]\\d|8[987530]\\d|6[987]\\d|5[90]\\d|42\\d|3[875]\\d|2[98654321]\\d|9[8543210]|8[6421]|6[6543210]|5[87654321]|4[987654310]|3[9643210]|2[70]|7|1)[)）—-]?\\d{5,14}(?!\\d))|" +
                        "((?<!\\d)([2-8]\\d{6,7})(?!\\d)" +
                        "|((?<!\\d)[(（]?010[)）—-]?\\d{7,8}(?!\\d))" +
                        "|((?<!\\d)[(（]?0[2-9]\\d{1,2}[)）—-]?\\d{7,8}(?!\\d)))").matcher(contentStr);
                // Matches an optional + and a bracketed country code followed by 5 to 14 digits,
                // bare 7- or 8-digit numbers starting 2 to 8, and numbers with a 0-prefixed area
                // code. Lookarounds keep matches from starting or ending inside longer digit runs.
                while (matcher1.find()){
                    int start = matcher1.start();
                    int end = matcher1.end();
                    String c = matcher1.group();
                    if (!TextUtils.isEmpty(c)) {
                        builder.setSpan(new ColorClickableSpan(-16752466) {
                            @Override
                            public void onClick(View widget) {
                                Context context = widget.getContext();
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        UriConverter.parse("tel:" + c));
                                // NEW_TASK lets the dial screen start from the widget's context
                                // even when that context is not an Activity. The matched text goes
                                // into the tel: URI as is, brackets and dashes included.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                //appid 处理
                Matcher matcher2= Pattern.compile("(pt://startapp\\?|webapp://game\\?)[-a-zA-Z0-9#?&=]*")
                        .matcher(contentStr);
                while (matcher2.find()){
                    int start = matcher2.start();
                    int end = matcher2.end();

                    String c = matcher2.group();
                    if (!TextUtils.isEmpty(c) && c.contains("appid=")) {
                        builder.setSpan(new ColorClickableSpan(-16752466) {
                            @Override
                            public void onClick(View widget) {
                                Context context = widget.getContext();
                                BrowserLauncher.open(context,c);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                //@  / ＃处理
                Matcher matcher3 = Pattern.compile("(^|\\s)/[a-zA-Z@\\d_]{1,255}|(^|\\s)@[a-zA-Z\\d_]{1,32}|(^|\\s)#[\\w\\.]+")
                        .matcher(contentStr);
                // A token must start the text or follow whitespace, so for " @bob" the group
                // includes the leading space.
                while (matcher3.find()){
                    int start = matcher3.start();
                    int end = matcher3.end();

                    String c = matcher3.group();

                    if (!TextUtils.isEmpty(c)) {
                        // A match that begins with whitespace has its span start moved one
                        // character later, leaving the space unmarked. " @bob" and "@bob" both
                        // open "bob", and /, @ and # all go to openByUserName.
                        builder.setSpan(new ColorClickableSpan(-16752466) {
                            @Override
                            public void onClick(View widget) {
                                // Without leading whitespace only the symbol is stripped
                                if (contentStr.charAt(start) == '@' || contentStr.charAt(start) == '#' || contentStr.charAt(start) == '/') {
                                    MessagesController.getInstance().openByUserName(c.substring(1), fragment, 0);
                                }
                                else {
                                    MessagesController.getInstance().openByUserName(c.substring(2), fragment, 0);
                                }
                            }
                        }, (contentStr.charAt(start) == '@' || contentStr.charAt(start) == '#' || contentStr.charAt(start) == '/') ? start : start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            builder = new SpannableStringBuilder();
        }
        return builder;
    }

    public static String findFirstUrl(String text){
        String result = "";

        // Only the first match is returned. With no match the result stays empty.
        Matcher matcher = httpUrlPattern.matcher(text);
        if(matcher.find()){
            result = matcher.group();
        }

        return result;
    }

    public static boolean containsUrl(String text) {
        // Returns true as soon as one match is found anywhere in the text. A null text throws from
        // matcher.
        Matcher matcher = httpUrlPattern.matcher(text);
        return matcher.find();
    }
}

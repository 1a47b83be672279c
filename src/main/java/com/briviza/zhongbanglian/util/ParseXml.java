/*
 * Builds a list of SettingData from a compiled XML resource with a pull parser. A "section" start
 * tag creates a new object, and any "id", "icon" or "title" tag inside it stores its text content
 * on that object. The closing "section" tag appends the object to the list. A closing "divide" tag
 * appends null, which marks a divider slot. If a parse error occurs, the stack trace is printed
 * and whatever was collected so far is returned. The parser is closed in every case.
 */
package com.briviza.zhongbanglian.util;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.annotation.XmlRes;

import com.briviza.zhongbanglian.model.SettingData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseXml {

    public static List<SettingData> parseSetting(Context context, @XmlRes int resId) {
        List<SettingData> settings = null;
        SettingData settingData = null;
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(resId);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                try {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            // The list exists only after START_DOCUMENT is seen; if getXml or
                            // getEventType throws first, the method returns null.
                            settings = new ArrayList<>();
                            break;
                        case XmlPullParser.START_TAG:
                            if ("section".equals(parser.getName())) {
                                settingData = new SettingData();
                            } else if ("id".equals(parser.getName())) {
                                // nextText reads the element's text and leaves the parser on its
                                // END_TAG, so the following next() moves past that END_TAG without
                                // the switch seeing it.
                                settingData.setId(parser.nextText());
                            } else if ("icon".equals(parser.getName())) {
                                settingData.setIcon(parser.nextText());
                            } else if ("title".equals(parser.getName())) {
                                settingData.setTitle(parser.nextText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("section".equals(parser.getName())) {
                                settings.add(settingData);
                                settingData = null;
                            } else if ("divide".equals(parser.getName())) {
                                settings.add(null);
                            }
                            break;
                    }
                    eventType = parser.next();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    // Leaving the loop here returns the partial list instead of going on from a
                    // parser state that may be broken.
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        return settings;
    }

}

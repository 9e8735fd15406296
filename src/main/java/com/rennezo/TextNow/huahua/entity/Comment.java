package com.rennezo.TextNow.huahua.entity;

import com.rennezo.TextNow.entity.ChatData;

/**
 * A comment has the same four fields as a chat line: name, time, content and avatar.
 */
public class Comment extends ChatData {
}

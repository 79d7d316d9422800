// Stand-in for the plug-in host: the game's extra user data, only handed through.
package com.u8.sdk;

public class UserExtraData {
}

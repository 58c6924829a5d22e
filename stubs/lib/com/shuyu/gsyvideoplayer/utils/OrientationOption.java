// Stand-in for GSYVideoPlayer's orientation options (none are set here).
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}

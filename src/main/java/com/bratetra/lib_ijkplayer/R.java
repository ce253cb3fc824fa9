package com.bratetra.lib_ijkplayer;

public final class R {
}

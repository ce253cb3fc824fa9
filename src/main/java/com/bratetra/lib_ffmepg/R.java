package com.bratetra.lib_ffmepg;

public final class R {
}

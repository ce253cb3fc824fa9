package com.bratetra.lib_mavlink;

public final class R {
}

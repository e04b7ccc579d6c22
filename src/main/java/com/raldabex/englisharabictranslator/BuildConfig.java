package com.raldabex.englisharabictranslator;

public final class BuildConfig {
}

package com.github.shadowsocks

import android.content.Context
import java.util.Scanner

/**
 * Three blocking fetchers that never throw: any exception, including a bad URL or network failure,
 * becomes "haveErr@*1", so callers must compare against that marker.
 */
class GetData {

    // Each fetch returns the body line by line, or "haveErr@*1" on any failure
    fun init(c: Context): String {
        return try {
            val url = java.net.URL("https://data.example/repo/main/data_v3.json")
            val content = Scanner(url.openStream())
            var text = ""
            // Every line gets a trailing "\n", including the last, so an empty body gives "" and a
            // one-line body "x" gives "x\n".
            while (content.hasNextLine()) {
                text += content.nextLine() + "\n"
            }
            // Scanner ends the loop on a read error too, so the network stream is closed either way.
            content.close()
            text
        } catch (e: Exception) {
            "haveErr@*1"
        }
    }

    /**
     * Same URL and handling as init.
     */
    fun initIr(c: Context): String {
        return try {
            val url = java.net.URL("https://data.example/repo/main/data_v3.json")
            val content = Scanner(url.openStream())
            var text = ""
            while (content.hasNextLine()) {
                text += content.nextLine() + "\n"
            }
            content.close()
            text
        } catch (e: Exception) {
            "haveErr@*1"
        }
    }

    fun byUrl(c: Context, url: String): String {
        return try {
            val u = java.net.URL(url)
            val content = Scanner(u.openStream())
            var text = ""
            while (content.hasNextLine()) {
                text += content.nextLine() + "\n"
            }
            content.close()
            text
        } catch (e: Exception) {
            "haveErr@*1"
        }
    }

}

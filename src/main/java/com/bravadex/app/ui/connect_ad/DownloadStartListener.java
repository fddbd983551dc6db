/*
 * WebView download listener that receives the URL, MIME type and length but starts no download and
 * changes no state.
 */
package com.bravadex.app.ui.connect_ad;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
   // Downloads started by ad creatives are ignored.
   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      ConnectAdLayer.ResponseHelper responses = ConnectAdLayer.responses;
   }
}

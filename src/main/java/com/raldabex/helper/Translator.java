/*
 * AsyncTask that translates one query between English and Arabic over HTTP. The constructor loads
 * the shared provider template into Constants.storedData if it is still empty. setRequest then
 * sets the direction and text, and execute runs doInBackground, which goes through runTranslation
 * and fetchTranslation to download and parse the reply. onPostExecute passes the result, or an
 * empty string on any failure, to the listener on the main thread.
 */
package com.raldabex.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.raldabex.englisharabictranslator.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator extends AsyncTask<String, Void, String>{

    private String query = "";
    private boolean reverseDirection = false;
    private TranslateListener listener;

    public Translator(Context context, TranslateListener listener){
        this.listener = listener;
        // The template is loaded once and then reused by every later Translator instance.
        if(Constants.storedData.equals("")) Constants.storedData = FileIOUtils.getProviderKey(context);
    }

    private String fetchTranslation() throws IOException, JSONException{
        String REQUEST_URL;

        // The template's "##" slot gets one language code and "**" gets the other: forward gives
        // en then ar_SA, reverse gives ar_SA then en. The URL-encoded query is appended at the
        // end.
        if (reverseDirection)
            REQUEST_URL = Constants.storedData.replace("##", "ar_SA").replace("**", "en") + URLEncoder.encode(query, "UTF-8");
        else
            REQUEST_URL = Constants.storedData.replace("##", "en").replace("**", "ar_SA") + URLEncoder.encode(query, "UTF-8");

        URL obj = new URL(REQUEST_URL);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();

        con.setRequestProperty("User-Agent", "Mozilla/5.0");

        // The connection, and with it the stream, is closed on every path.
        try {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuffer content = new StringBuffer();
            // readLine drops line terminators, so a multi-line reply is joined into one line,
            // which the JSON parse tolerates.
            while ((inputLine = in.readLine()) != null) {
                content.append(inputLine);
            }
            in.close();

            return parseResponse(content.toString());
        } finally {
            con.disconnect();
        }
    }

    private String parseResponse(String response) throws JSONException {
        // Takes element 0 three levels deep; for example, [[["hola","hello"]],null] yields "hola".
        // A reply with any other shape throws JSONException or ClassCastException.
        JSONArray jsonArray = new JSONArray(response); //First Level
        JSONArray jsonArray2 = (JSONArray) jsonArray.get(0); //Second Level

        return ((JSONArray) jsonArray2.get(0)).get(0).toString();
    }

    /**
     * The varargs are ignored, because the request comes from fields set by setRequest. Any
     * exception is printed, and "" is returned instead, so the listener also gets a result on
     * failure.
     */
    protected String runTranslation(String... s){
        try{
            return fetchTranslation();
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Must be called before execute, because doInBackground reads these fields. A null Boolean
     * throws NullPointerException when it is unboxed.
     */
    public void setRequest(Boolean reverseDirection, String query) {
        this.reverseDirection = reverseDirection;
        this.query = query;
    }

    protected void deliverResult(String result){
        listener.onTranslationResult(result);
    }

    @Override
    protected String doInBackground(String... s) {
        return runTranslation(s);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }

    public interface TranslateListener {
        void onTranslationResult(String result);
    }
}

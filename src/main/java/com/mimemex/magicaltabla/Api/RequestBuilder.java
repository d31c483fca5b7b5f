/*
 * Builds an OkHttp form body that requests game images for one category.
 */
package com.mimemex.magicaltabla.Api;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestBuilder {

    public static RequestBody Moregames(int CompanyID){
        return new FormBody.Builder()
                .add("action","game_images")
                .add("category",CompanyID+"")
                .build();
    }
}

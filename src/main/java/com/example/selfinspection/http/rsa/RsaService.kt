/*
 * Declares the Retrofit endpoints, each returning an Observable of an RsaResponse envelope, with
 * the session token carried as a URL path segment. Every path begins with a slash, so Retrofit
 * resolves it against the host root and drops any path in the base URL.
 */
package com.example.selfinspection.http.rsa

import com.example.selfinspection.http.bean.EpidemicBook
import com.example.selfinspection.http.bean.LoginInfo
import com.example.selfinspection.http.bean.PicInfo
import com.example.selfinspection.http.bean.ShopInfo
import com.example.selfinspection.http.bean.request.LoginRequest
import com.example.selfinspection.http.bean.request.ShopRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RsaService {

    @POST("/auth/login/android")
    fun appLogin(@Body loginRequest: LoginRequest): Observable<RsaResponse<LoginInfo>>

    @GET("/patrol/remainTime/{token}")
    fun getRemainTime(@Path("token") token: String): Observable<RsaResponse<String>>

    @PUT("/user/appUserOrg/{token}")
    fun selectShop(@Path("token") token: String,
                   @Body shopRequest: ShopRequest
    ): Observable<RsaResponse<Any>>

    /**
     * The URL puts userId before token, but the parameters are declared token first. Retrofit
     * matches path segments by name, so callers must still pass the token first.
     */
    @GET("/user/userOrgListInfo/{userId}/{token}")
    fun getShopInfo(@Path("token") token: String, @Path("userId") userId: String)
            : Observable<RsaResponse<List<ShopInfo>>>


    @GET("/patrol/epidemicBook/{token}")
    fun showInfos(@Path("token") token: String): Observable<RsaResponse<List<EpidemicBook>>>


    /**
     * type is sent as a path segment. BannerViewModel passes 0.
     */
    @GET("/patrol/picShowsMT/{token}/{type}")
    fun picShowsMT(@Path("token") token: String,
                   @Path("type") type: Int
    ): Observable<RsaResponse<List<PicInfo>>>

}

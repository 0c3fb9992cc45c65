/*
 * Builds Retrofit service instances. The first createService picks a base URL and converter by
 * matching the requested interface class. The second always targets the ServerSetting base URL and
 * adds login hooks when a login response is given. Both reassign the shared static builders at the
 * start of each call and read them only later in that same call.
 */
package com.evvatia.w.comms;

import android.content.Context;

import com.evvatia.w.map.data.datasource.BiodivDataSource;
import com.evvatia.w.map.data.datasource.GoogleApiDataSource;
import com.evvatia.w.trackdrawer.MapboxApiClient;
import com.evvatia.w.user.datasource.AuroraApi;
import com.evvatia.w.utils.ServerSetting;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceGenerator {
	public static final String API_TRELLO_BASE_URL = "https://api.trello.com/1/";
	public static final String GOOGLE_API = "https://maps.googleapis.com";
	public static final String BIODIV_BASE_URL = "https://biodiv-sports.fr/api/v2/";
	public static final String PANOCAM_BASE_URL = "https://api.panomax.com/1.0/";
	public static final String MAPBOX_BASE_URL = "https://api.mapbox.com";
	public static final String AURORA_URL = "https://aurora.backend.example/api/";
	
	/**
	 * The static field only carries this builder between the steps of one createService call.
	 */
	private static OkHttpClient.Builder httpClient;
	private static Retrofit.Builder     builder;
	
	
	public static <S> S createService(Class<S> serviceClass) {
		httpClient = new OkHttpClient.Builder();

		// Every service from this overload gets 60-second connect, write and read timeouts; the
		// second overload sets none and keeps OkHttp's defaults.
		httpClient.connectTimeout(60, TimeUnit.SECONDS);
		httpClient.writeTimeout(60, TimeUnit.SECONDS);
		httpClient.readTimeout(60, TimeUnit.SECONDS);
		// The ServerSetting interceptor is added for every service from this overload, third-party
		// hosts included.
		httpClient.addInterceptor(ServerSetting.interceptor);

		try {
			//used for default HttpService
			if (serviceClass.equals(ApiClient.class)) {
				builder = new Retrofit.Builder()
						.baseUrl(ServerSetting.baseUrl())
						.addConverterFactory(GsonConverterFactory.create());
			} else if (serviceClass.equals(TrelloApiClient.class)) {
				builder = new Retrofit.Builder()
						.baseUrl(API_TRELLO_BASE_URL)
						.addConverterFactory(GsonConverterFactory.create());
			} else if (serviceClass.equals(GoogleApiDataSource.class)) {
				builder = new Retrofit.Builder()
						.baseUrl(GOOGLE_API)
						.addConverterFactory(GsonConverterFactory.create());
			} else if (serviceClass.equals(BiodivDataSource.class)) {
				builder = new Retrofit.Builder()
						.baseUrl(BIODIV_BASE_URL)
						.addConverterFactory(GsonConverterFactory.create());
			} else if (serviceClass.equals(PanocamApiClient.class)) {
				builder = new Retrofit.Builder()
						.baseUrl(PANOCAM_BASE_URL)
						.addConverterFactory(GsonConverterFactory.create());
			} else if (serviceClass.equals(MapboxApiClient.class)) {
				// Mapbox alone uses the scalars converter, so its calls can return raw strings
				// rather than Gson-parsed objects.
				builder = new Retrofit.Builder()
						.baseUrl(MAPBOX_BASE_URL)
						.addConverterFactory(ScalarsConverterFactory.create());
			} else if (serviceClass.equals(AuroraApi.class)) {
				builder = new Retrofit.Builder()
						.baseUrl(AURORA_URL)
						.addConverterFactory(GsonConverterFactory.create());
			}

		} catch (Exception eee) { eee.printStackTrace(); }


		if (serviceClass.equals(AuroraApi.class)) {
			OkHttpClient client = httpClient.build();
			Retrofit retrofit = builder.client(client).build();

			return retrofit.create(serviceClass);
		} else {
			OkHttpClient client = httpClient.build();
			Retrofit retrofit = builder.client(client).build();

			return retrofit.create(serviceClass);
		}
	}

	/**
	 * Always uses ServerSetting.baseUrl with Gson and does not use the Context. The interceptor
	 * and authenticator are attached only when loginResponse is non-null.
	 */
	public static <S> S createService(Class<S> serviceClass, final LoginResponse loginResponse, Context con) {
		httpClient = new OkHttpClient.Builder();
		builder = new Retrofit.Builder()
				.baseUrl(ServerSetting.baseUrl())
				.addConverterFactory(GsonConverterFactory.create());

		if (loginResponse != null) {
			// Forwards each request unchanged.
			httpClient.addInterceptor(new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					Request original = chain.request();

					return chain.proceed(original);
				}
			});

			// OkHttp calls this on an authentication challenge. Returning null makes OkHttp stop
			// and hand the challenge response to the caller without a retry.
			httpClient.authenticator(new Authenticator() {
				@Override
				public Request authenticate(Route route, Response response) throws IOException {
					responseCount(response);

					return null;
				}
			});
		}

		OkHttpClient client = httpClient.build();
		Retrofit retrofit = builder.client(client).build();

		return retrofit.create(serviceClass);
	}

	// Number of responses in the chain, including this one
	private static int responseCount(Response response) {
		int result = 1;

		while ((response = response.priorResponse()) != null) {
			result++;
		}

		return result;
	}

}

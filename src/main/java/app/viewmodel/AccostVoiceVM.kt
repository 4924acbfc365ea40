/*
 * Pages voice items from the SpeechTechnique Query endpoint into the base paged list. It also
 * fetches a list of guide texts, keeps only those matching the session gender, and caches that
 * list for later calls.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.ContentItem
import com.js.chat.entity.ContentItem2
import http.ApiClient
import network.put
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.param.ObservableCall
import rxhttp.await.LambdaAwaitable
import rxhttp.tryAwait

class AccostVoiceVM(app: Application) : BasePagedViewModel<ContentItem2>(app) {

	/**
	 * Stays null until a guide fetch returns a non-empty list. From then on, every requestGuide
	 * call returns this same list without sending a request.
	 */
	private var cachedContents: ArrayList<String>? = null

	@OptIn(ExperimentalStdlibApi::class)
	override fun loadPage(page: Int) {
		val request = ApiClient.create("/api/v1/SpeechTechnique/Query")
				.put("type", 1)
				.put("fileType", 2)

		val type = ResponseParser.of<MutableList<ContentItem2>>(typeOf<MutableList<ContentItem2>>().javaType)

		// Both callbacks pass the requested page number on to the base class's success or error
		// handler.
		ObservableCall<List<ContentItem2>>(request, type)
				.lifeOnMain(this)
				.subscribe({ contentItems -> onPageLoaded(page, contentItems)
				}, { throwable -> onPageError(page, throwable) })
		}

	suspend fun requestGuide(): ArrayList<String>? {
		val cached = cachedContents
		if (cached != null)
			return cached

		val request = ApiClient.create("/api/v1/SpeechTechnique/QueryConfig")
				.put("type", 1)

		val type = ResponseParser.of<List<ContentItem>>(ContentItem::class.java, List::class.java)
		// tryAwait(null) turns any failure into null. A failed or empty fetch therefore leaves the
		// cache unset, so the next call tries again.
		val allContents = LambdaAwaitable { GenderFilterCollector(CallAwait<List<ContentItem>>(request, type)).collect() }
				.tryAwait(null)

		if (!allContents.isNullOrEmpty()) {
			cachedContents = allContents.mapTo(ArrayList()) { it.content }
		}

		return cachedContents
	}
}

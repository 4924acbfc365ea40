/*
 * Pages speech technique messages into the base list, with each page headed by the entry
 * TechniqueListConsumer adds. It also loads config texts, filtered by session gender, into
 * textsLiveData. phrases and phrasesData expose the base listLiveData under other names.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BasePagedViewModel
import com.js.chat.entity.ContentItem
import com.js.chat.entity.MediaMessage
import com.js.chat.entity.UserSession
import http.ApiClient
import network.put
import kotlin.random.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import io.reactivex.rxjava3.functions.Consumer

class TechniqueVM(app: Application) : BasePagedViewModel<MediaMessage>(app) {

	val textsLiveData: MutableLiveData<MutableList<ContentItem>> = MutableLiveData()

	/** The loaded phrases (the list's own value), which the add screen inserts a new one into. */
	@Suppress("UNCHECKED_CAST")
	val phrases: MutableList<MediaMessage>?
		get() = listLiveData.value as MutableList<MediaMessage>?

	/** The phrase list's LiveData, under the name the add screen republishes it through. */
	@JvmField
	val phrasesData: MutableLiveData<List<MediaMessage>> = listLiveData
	/**
	 * Starts at a value from 1 to 100 and increases after each request: if it is 57, the request
	 * sends 57 and 58 is stored.
	 */
	private var pageIndex = 1 + Random.nextInt(100)

	@OptIn(ExperimentalStdlibApi::class)
	override fun loadPage(page: Int) {
		val request = ApiClient.create("/api/v1/SpeechTechnique/Query")
				.put("type", 0)
				.put("fileType", -1)

		val type = ResponseParser.of<MutableList<MediaMessage>>(typeOf<MutableList<MediaMessage>>().javaType)

		ObservableCall<MutableList<MediaMessage>>(request, type)
				.onErrorReturnItem(ArrayList<MediaMessage>()).lifeOnMain(this)
				.subscribe(TechniqueListConsumer(this, page), ErrorConsumer(this, page))
	}

	fun loadConfigTexts() {
		val request = ApiClient.create("/api/v1/SpeechTechnique/QueryConfig")
				.put("pageIndex", pageIndex++)

		val type = ResponseParser.of<List<ContentItem>>(ContentItem::class.java, List::class.java)

		ObservableCall<List<ContentItem>>(request, type)
				.map<List<ContentItem>> { allItems ->
					allItems.filter { it.gender == UserSession.gender }
				}.lifeOnMain(this)
				.subscribe(object : Consumer<List<ContentItem>> {
					override fun accept(it: List<ContentItem>) {
						// Clears and refills the existing list object, then sets it again so that
						// observers are notified.
						val data = textsLiveData.value ?: ArrayList()
						data.clear()
						data.addAll(it)
						textsLiveData.value = data
					}
				}, Consumer<Throwable> { })
		}
}

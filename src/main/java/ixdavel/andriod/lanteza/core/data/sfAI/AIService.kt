/*
 * Retrofit interface for the AI features: one chat-completion call to an absolute address, and
 * three calls that post a string map to one relative path. Each call takes its Authorization
 * header value from the caller and returns the body wrapped in ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.sfAI

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sfAI.remote.request.ChatGptRequest
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.ChatGptResponse
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.GetPromptResponse
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.RemainingCreditsResponse

interface AIService {

  companion object {
    /** The chat-completions address; the system property lanteza.aiUrl takes its place (NetworkModule.provideClient). */
    const val CHAT_COMPLETIONS_URL = "https://api.openai.com/v1/chat/completions"
  }

  @POST(CHAT_COMPLETIONS_URL)
  suspend fun getGptResponse(
    @Header("Authorization") authToken: String,
    @Body req: ChatGptRequest
  ): ApiResult<ChatGptResponse>

  /**
   * The three ai_config calls share one path; only the body map and the expected response type
   * tell them apart.
   */
  @POST("ai_config")
  suspend fun getPrompt(
    @Header("Authorization") authToken: String,
    @Body params : Map<String, String>
  ): ApiResult<GetPromptResponse>

  @POST("ai_config")
  suspend fun getRemainingCredits(
    @Header("Authorization") authToken: String,
    @Body params : Map<String, String>
  ): ApiResult<RemainingCreditsResponse>

  @POST("ai_config")
  suspend fun updateCredits(
    @Header("Authorization") authToken: String,
    @Body params : Map<String, String>
  ): ApiResult<String>

}

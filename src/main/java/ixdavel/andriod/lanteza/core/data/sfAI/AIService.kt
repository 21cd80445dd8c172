package ixdavel.andriod.lanteza.core.data.sfAI

import http.BodyParam
import http.HeaderParam
import http.PostRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sfAI.remote.request.ChatGptRequest
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.ChatGptResponse
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.GetPromptResponse
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.RemainingCreditsResponse

interface AIService {

  /**
   * The path is absolute, unlike the relative "ai_config" calls. The caller supplies the full
   * Authorization header value.
   */
  @PostRequest("https://api.openai.com/v1/chat/completions")
  suspend fun getGptResponse(
    @HeaderParam("Authorization") authToken: String,
    @BodyParam req: ChatGptRequest
  ): ApiResult<ChatGptResponse>

  /**
   * This and the next two calls post to the same path. Only the params map tells the server which
   * operation is meant, so its keys must match what the server expects.
   */
  @PostRequest("ai_config")
  suspend fun getPrompt(
    @HeaderParam("Authorization") authToken: String,
    @BodyParam params : Map<String, String>
  ): ApiResult<GetPromptResponse>

  @PostRequest("ai_config")
  suspend fun getRemainingCredits(
    @HeaderParam("Authorization") authToken: String,
    @BodyParam params : Map<String, String>
  ): ApiResult<RemainingCreditsResponse>

  @PostRequest("ai_config")
  suspend fun updateCredits(
    @HeaderParam("Authorization") authToken: String,
    @BodyParam params : Map<String, String>
  ): ApiResult<String>

}

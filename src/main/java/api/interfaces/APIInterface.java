/*
 * Declares the Retrofit service contract for every server endpoint the client calls. Each method
 * sends one request model as an HTTP POST body and gets back a typed Call. Retrofit builds the
 * implementation at runtime and serializes each @Body with the converter set on its builder. It
 * parses the reply into the Call's type argument. Relative paths resolve against that instance's
 * base URL, except the upload method, which takes a full address through @Url plus caller-supplied
 * headers. The interface holds no state and enforces no call order, so callers must sequence
 * multi-step flows such as initiate then confirm.
 */
package api.interfaces;

import api.modals.BaseResponse;
import api.modals.NewReferModel;
import api.modals.request.ActivationRequest;
import api.modals.request.ApplicationsRequest;
import api.modals.request.ArticlListRequest;
import api.modals.request.BalanceForAllSofRequest;
import api.modals.request.CacComputeChargeRequest;
import api.modals.request.CancelCashOutRequest;
import api.modals.request.CancelCashRemRequest;
import api.modals.request.CardListRequest;
import api.modals.request.CashOutByATMRequest;
import api.modals.request.CashOutByCacATMRequest;
import api.modals.request.ChangRankRequest;
import api.modals.request.ChangeLanguageRequest;
import api.modals.request.ChangePinRequest;
import api.modals.request.CheckGRYMBalanceRequest;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.ConfigRequest;
import api.modals.request.ConfirmPaymentRequest;
import api.modals.request.ConfirmProfilerUpgradeRequest;
import api.modals.request.ConfirmRemRequest;
import api.modals.request.CreateActorRequest;
import api.modals.request.CreateActorVerifyRequest;
import api.modals.request.ExtTransRequest;
import api.modals.request.FcmRequest;
import api.modals.request.GenerateCVVRequest;
import api.modals.request.GenerateTSNRequest;
import api.modals.request.GetBillAmountRequest;
import api.modals.request.GetCurrenciesRequest;
import api.modals.request.GetDonateRequest;
import api.modals.request.GetWelvitoListRequest;
import api.modals.request.GetExtListNamesRequest;
import api.modals.request.GetExtWalletRequest;
import api.modals.request.GetOperationDetailsRequest;
import api.modals.request.GetTodayReportRequest;
import api.modals.request.GhYMCheckSolfaRequest;
import api.modals.request.InitPaymentRequest;
import api.modals.request.InitProfilerUpgradeRequest;
import api.modals.request.InitiateCashOutByCustomerRequest;
import api.modals.request.InquiryPhoneRequest;
import api.modals.request.InviteIdRequest;
import api.modals.request.InviteReportRequest;
import api.modals.request.LastTransRequest;
import api.modals.request.LoginRequest;
import api.modals.request.MSearchRequest;
import api.modals.request.MainMenuRequest;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.OtcToOtherConfirmRequest;
import api.modals.request.OtcToOtherRequest;
import api.modals.request.OtcTransRequest;
import api.modals.request.OtherEligibleSoFRequest;
import api.modals.request.PassCancelRequest;
import api.modals.request.PassConfirmCollectRequest;
import api.modals.request.PassConfirmRequest;
import api.modals.request.PassInitiateCollectRequest;
import api.modals.request.PassRequest;
import api.modals.request.PassVerifyRequest;
import api.modals.request.PayBillRequest;
import api.modals.request.PayByOtherWattlesRequest;
import api.modals.request.PayExternalBillRequest;
import api.modals.request.PayForMerchantRequest;
import api.modals.request.PendingRequestsCashOutRequest;
import api.modals.request.RemConfigRequest;
import api.modals.request.ReportsRequest;
import api.modals.request.SearchActorRequest;
import api.modals.request.SearchBillRequest;
import api.modals.request.SearchMyCashOutToConfirmRequest;
import api.modals.request.SearchRemRequest;
import api.modals.request.SendMunalRemittanceRequest;
import api.modals.request.ServiceInquiryRequest;
import api.modals.request.StatementByEmail;
import api.modals.request.StoryRequest;
import api.modals.request.SubCardRequest;
import api.modals.request.ThridTransferRequest;
import api.modals.request.TransferBetweenSofRequest;
import api.modals.request.TransferToExRequest;
import api.modals.request.TransferToOtherActorRequest;
import api.modals.request.UpdateVersionRequest;
import api.modals.request.YemenWifiRequest;
import api.modals.response.ActivationResponse;
import api.modals.response.ApplicationsResponse;
import api.modals.response.ArticlListResponse;
import api.modals.response.BalanceForAllSofResponse;
import api.modals.response.CacComputeChargeResponse;
import api.modals.response.CancelCashOutResponse;
import api.modals.response.CancelCashRemResponse;
import api.modals.response.CardListResponse;
import api.modals.response.CashOutByATMResponse;
import api.modals.response.CashOutByCacATMResponse;
import api.modals.response.ChangRankResponse;
import api.modals.response.ChangeLanguageResponse;
import api.modals.response.ChangePinResponse;
import api.modals.response.CheckGRYMBalanceResponse;
import api.modals.response.ComputeChargeResponse;
import api.modals.response.ConfigResponse;
import api.modals.response.ConfirmPaymentResponse;
import api.modals.response.ConfirmProfilerUpgradeResponse;
import api.modals.response.ConfirmRemResponse;
import api.modals.response.CreateActorResponse;
import api.modals.response.CreateActorVerifyResponse;
import api.modals.response.DonateListResponse;
import api.modals.response.ExtTransResponse;
import api.modals.response.FcmResponse;
import api.modals.response.GenerateCVVResponse;
import api.modals.response.GenerateTSNResponse;
import api.modals.response.GetBillAmountResponse;
import api.modals.response.GetCurrenciesResponse;
import api.modals.response.GetWelvitoListResponse;
import api.modals.response.GetExtListNamesResponse;
import api.modals.response.GetExtWalletsResponse;
import api.modals.response.GetExternalBillsResponse;
import api.modals.response.GetMainMenuResponse;
import api.modals.response.GetOperationDetailsResponse;
import api.modals.response.GetSubMenuResponse;
import api.modals.response.GetTodayReportResponse;
import api.modals.response.GhYMCheckSolfaResponse;
import api.modals.response.ImageResponse;
import api.modals.response.InitPaymentResponse;
import api.modals.response.InitProfilerUpgradeResponse;
import api.modals.response.InitiateCashOutByCustomerResponse;
import api.modals.response.InquiryPhoneResponse;
import api.modals.response.InviteIdResponse;
import api.modals.response.InviteReportResponse;
import api.modals.response.LastTransResponse;
import api.modals.response.LoginResponse;
import api.modals.response.MSearchResponse;
import api.modals.response.MyEligibleSoFResponse;
import api.modals.response.OtcToOtherConfirmResponse;
import api.modals.response.OtcToOtherResponse;
import api.modals.response.OtcTransResponse;
import api.modals.response.OtherEligibleSoFResponse;
import api.modals.response.PassCancelResponse;
import api.modals.response.PassConfirmCollectResponse;
import api.modals.response.PassConfirmResponse;
import api.modals.response.PassInitiateCollectResponse;
import api.modals.response.PassResponse;
import api.modals.response.PassVerifyResponse;
import api.modals.response.PayBillResponse;
import api.modals.response.PayByOtherWattlesResponse;
import api.modals.response.PayExternalBillResponse;
import api.modals.response.PayForMerchantResponse;
import api.modals.response.PendingRequestsCashOutResponse;
import api.modals.response.RemConfigResponse;
import api.modals.response.ReportsResponse;
import api.modals.response.SearchActorResponse;
import api.modals.response.SearchBillResponse;
import api.modals.response.SearchMyCashOutToConfirmResponse;
import api.modals.response.SearchRemResponse;
import api.modals.response.SendMunalRemittanceResponse;
import api.modals.response.ServiceInquiryResponse;
import api.modals.response.StoryResponse;
import api.modals.response.SubCardResponse;
import api.modals.response.ThridTransferResponse;
import api.modals.response.TransferBetweenSofResponse;
import api.modals.response.TransferToExResponse;
import api.modals.response.TransferToOtherActorResponse;
import api.modals.response.UpdateVersionResponse;
import api.modals.response.YemenWifiResponse;
import api.modals.response.billResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.RequestBody;

/**
 * Each method returns an unexecuted Call. Nothing reaches the network until the caller runs
 * execute() or enqueue(), and one Call instance can run only once, so a retry needs clone(). A
 * non-2xx status still yields a Response whose body() is null and whose errorBody() holds the raw
 * reply. Connection or parse failures surface as an IOException or onFailure instead. Only the
 * annotation strings reach the wire, so renaming a Java method leaves the request unchanged.
 */
public interface APIInterface {

    // for upload photo
    @POST
    Call<ImageResponse> uploadImage(
            @Url String url,
            @Body RequestBody fileInfo,
            @Header("dropbox-api-arg") String dropboxApiArg,
            @Header("content-type") String contentType,
            @Header("authorization") String authorization);

    //region Start Account services
    @POST("Account/UserLogin")
    Call<LoginResponse> activate(@Body LoginRequest params);


    /**
     * The reply type differs from the eligibility lookups below, so a screen needing balances and
     * eligible SoF lists issues separate calls.
     */
    @POST("Account/BalanceForAllSof")
    Call<BalanceForAllSofResponse> getAllSoFBalance(@Body BalanceForAllSofRequest params);

    /**
     * The path is a bare segment under Account, and the reply is parsed into GenerateTSNResponse.
     */
    @POST("Account/Tsn")
    Call<GenerateTSNResponse> generateTsn(@Body GenerateTSNRequest params);

    /**
     * Like every relative path here, it has no leading slash, so Retrofit appends it to the base
     * URL's path. That requires the base URL to end with '/'.
     */
    @POST("Init/Config")
    Call<ConfigResponse> Config(@Body ConfigRequest params);


    /**
     * The whole ChangePinRequest travels in the serialized POST body, not in the URL or headers.
     */
    @POST("Account/ChangePin")
    Call<ChangePinResponse> changePin(@Body ChangePinRequest params);


    /**
     * This charge lookup is distinct from cacInitCashOutByATM below, whose request and reply types
     * differ, so the two cannot be swapped.
     */
    @POST("Account/ComputeCharge")
    Call<ComputeChargeResponse> computeCharge(@Body ComputeChargeRequest params);


    /**
     * The reply is parsed into StoryResponse from the Account/GetStory endpoint.
     */
    @POST("Account/GetStory")
    Call<StoryResponse> getStory(@Body StoryRequest params);

    /**
     * The method name changeLang differs from the path's ChangeLanguage; only the path string
     * decides the endpoint.
     */
    @POST("Account/ChangeLanguage")
    Call<ChangeLanguageResponse> changeLang(@Body ChangeLanguageRequest params);

    /**
     * The caller's own eligible SoF use a request type separate from the other-party lookup below,
     * so the compiler keeps the two from being mixed.
     */
    @POST("Account/EligibleSoF")
    Call<MyEligibleSoFResponse> getMyEligibleSoF(@Body MyEligibleSoFRequest params);

    /**
     * Same shape as getMyEligibleSoF but with its own request and reply models, posted to
     * OthersEligibleSoF.
     */
    @POST("Account/OthersEligibleSoF")
    Call<OtherEligibleSoFResponse> getOtherEligibleSoF(@Body OtherEligibleSoFRequest params);

    /**
     * The reply is parsed into GetCurrenciesResponse.
     */
    @POST("Account/GetCurrencies")
    Call<GetCurrenciesResponse> getCurrencies(@Body GetCurrenciesRequest params);

    /**
     * This path has no controller prefix, so it resolves directly under the base URL's path, as
     * Fcm does further down.
     */
    @POST("UpdateVersion")
    Call<UpdateVersionResponse> UpdateVersion(@Body UpdateVersionRequest params);
    /**
     * The method name matches the path segment exactly, unlike most methods here.
     */
    @POST("Account/ChangRank")
    Call<ChangRankResponse> ChangRank(@Body ChangRankRequest params);

    //endregion

    //region Start External Bills Services

    @POST("ExternalBill/GetExternalBills")
    Call<GetExternalBillsResponse> getExternalBills();

    /**
     * Unlike getExternalBills just above, which posts no body at all, this lookup sends a
     * YemenWifiRequest.
     */
    @POST("ExternalBill/GetYemenWifiList")
    Call<YemenWifiResponse> getYemenWifiList(@Body YemenWifiRequest params);


    /**
     * This is a separate endpoint and type pair from getWelvitoInquiry, which also asks for a bill
     * amount but under the Welvito path.
     */
    @POST("ExternalBill/GetBillAmount")
    Call<GetBillAmountResponse> GetBillAmount(@Body GetBillAmountRequest params);


    /**
     * This is the first half of a two-call flow with confirmPayment. This interface carries no
     * data between them; the caller must build the confirm request itself.
     */
    @POST("ExternalBill/InitPayment")
    Call<InitPaymentResponse> initPayment(@Body InitPaymentRequest params);


    /**
     * This is the second half of the initPayment flow; it takes its own ConfirmPaymentRequest
     * rather than the InitPaymentResponse.
     */
    @POST("ExternalBill/ConfirmPayment")
    Call<ConfirmPaymentResponse> confirmPayment(@Body ConfirmPaymentRequest params);

    /**
     * It uses its own PayExternalBillRequest type rather than the InitPayment/ConfirmPayment
     * request types.
     */
    @POST("ExternalBill/PayExternalBill")
    Call<PayExternalBillResponse> PayExternalBill(@Body PayExternalBillRequest params);

    /**
     * This call sits under the InternalBill prefix, while the bill calls above it use
     * ExternalBill.
     */
    @POST("InternalBill/SearchBill")
    Call<SearchBillResponse> searchBill(@Body SearchBillRequest params);


    /**
     * The same billResponse model is both the body that is serialized out and the type parsed back
     * from the reply.
     */
    @POST("InternalBill/CreateBill")
    Call<billResponse> CreateBill(@Body billResponse params);

    /**
     * It pairs by type with searchBill only through the InternalBill prefix; the request is a
     * separate PayBillRequest.
     */
    @POST("InternalBill/PayBill")
    Call<PayBillResponse> payBill(@Body PayBillRequest params);

    /**
     * Main and sub menu share MainMenuRequest as the body type. Only the path and reply type
     * differ.
     */
    @POST("ExternalBill/GetMainMenu")
    Call<GetMainMenuResponse> getExternalBillsMain(@Body MainMenuRequest params);

    /**
     * This takes the same request type as getExternalBillsMain but parses the reply into
     * GetSubMenuResponse.
     */
    @POST("ExternalBill/GetSubMenu")
    Call<GetSubMenuResponse> getExternalBillsSub(@Body MainMenuRequest params);
    //endregion

    //region Start Top Up Services
    @POST("TopUp/ArticlList")
    Call<ArticlListResponse> ArticlList(@Body ArticlListRequest params);

    /**
     * This endpoint sits under the TopUp prefix even though its method name mentions a transfer.
     */
    @POST("TopUp/ThridTransfer")
    Call<ThridTransferResponse> ThridTransfer(@Body ThridTransferRequest params);

    /**
     * The method name repeats the path segment verbatim, and the request and reply models share
     * its stem.
     */
    @POST("TopUp/GhYMCheckSolfa")
    Call<GhYMCheckSolfaResponse> GhYMCheckSolfa(@Body GhYMCheckSolfaRequest params);

    /**
     * It is a separate balance endpoint from checkMobileBalance near the end, which also posts
     * under TopUp.
     */
    @POST("TopUp/CheckGRYMBalance")
    Call<CheckGRYMBalanceResponse> CheckGRYMBalance(@Body CheckGRYMBalanceRequest params);
    //endregion

    //region Start CashOut services
    @POST("CashPayPlatform/CashPayPlatform")
    Call<ApplicationsResponse> getAppList(@Body ApplicationsRequest params);

    /**
     * This is one step of the cash-out endpoints; cancel, search and pending lookups follow as
     * independent calls with their own types.
     */
    @POST("CashOut/InitiateCashOutByCustomer")
    Call<InitiateCashOutByCustomerResponse> cashOutByCustomer(@Body InitiateCashOutByCustomerRequest params);

    /**
     * The cancel call takes CancelCashOutRequest, not the initiate reply.
     */
    @POST("CashOut/CancelCashOut")
    Call<CancelCashOutResponse> cancelCashOut(@Body CancelCashOutRequest params);

    /**
     * The reply is parsed into SearchMyCashOutToConfirmResponse.
     */
    @POST("CashOut/SearchMyCashOutToConfirm")
    Call<SearchMyCashOutToConfirmResponse> searchMyCashOutToConfirm(@Body SearchMyCashOutToConfirmRequest params);

    /**
     * The method name getCashOutPending differs from the path's PendingRequestsCashOut.
     */
    @POST("CashOut/PendingRequestsCashOut")
    Call<PendingRequestsCashOutResponse> getCashOutPending(@Body PendingRequestsCashOutRequest params);
    //endregion

    //region Start OTC Services
    @POST("ATM/AtmInitiate")
    Call<CashOutByATMResponse> cashOutByATM(@Body CashOutByATMRequest params);

    /**
     * This path uses the Rmttnce prefix although it is grouped with OTC; the path string, not the
     * region marker, decides routing.
     */
    @POST("Rmttnce/InitiateSendOTCMerri")
    Call<OtcToOtherResponse> OtcToOther(@Body OtcToOtherRequest params);

    /**
     * This is the confirm counterpart to OtcToOther, under the same Rmttnce prefix, with its own
     * request type.
     */
    @POST("Rmttnce/ConfirmSendOTCMerri")
    Call<OtcToOtherConfirmResponse> otcToOtherConfirm(@Body OtcToOtherConfirmRequest params);

    /**
     * This endpoint posts under the Transfer prefix rather than Rmttnce.
     */
    @POST("Transfer/OtcTrans")
    Call<OtcTransResponse> OtcTrans(@Body OtcTransRequest params);

    //endregion

    //region Start CAC ATM Services
    @POST("ATMCACCashOut/InitiateAndComputeCharge")
    Call<CacComputeChargeResponse> cacInitCashOutByATM(@Body CacComputeChargeRequest params);

    /**
     * This is the second CAC ATM step after cacInitCashOutByATM. Its request type is
     * CashOutByCacATMRequest, not the charge reply from the first step.
     */
    @POST("ATMCACCashOut/ConfirmCashoutByUser")
    Call<CashOutByCacATMResponse> cacConfirmCashOutByATM(@Body CashOutByCacATMRequest params);


    //endregion

    //region Start Cards service
    @POST("Cards/GetMainCards")
    Call<CardListResponse> getMainCardList(@Body CardListRequest params);

    /**
     * This sub-card lookup takes a SubCardRequest separate from the main card list's
     * CardListRequest.
     */
    @POST("Cards/GetSubCards")
    Call<SubCardResponse> getSubCardList(@Body SubCardRequest params);
    //endregion

    //region Start Merchant service
    @POST("Merchant/PayForMerchant")
    Call<PayForMerchantResponse> payForMer(@Body PayForMerchantRequest params);

    /**
     * The method name getWalletData differs from the path's GetExtWalletNames; the reply is
     * GetExtWalletsResponse.
     */
    @POST("Merchant/GetExtWalletNames")
    Call<GetExtWalletsResponse> getWalletData(@Body GetExtWalletRequest params);

    /**
     * This is the merchant payment via other wallets, a distinct endpoint from payForMer above.
     */
    @POST("Merchant/PayByOtherWattles")
    Call<PayByOtherWattlesResponse> PayByOtherWattles(@Body PayByOtherWattlesRequest params);
    //endregion

    //region Start Process service
    @POST("Process/MyLastFinancialTransactions")
    Call<LastTransResponse> getLastTran(@Body LastTransRequest params);

    /**
     * The method name operationsChart differs from the path's OpsByType; the reply is parsed into
     * ReportsResponse.
     */
    @POST("Process/OpsByType")
    Call<ReportsResponse> operationsChart(@Body ReportsRequest params);

    /**
     * The reply is a plain BaseResponse, shared with saveLog, so no endpoint-specific reply fields
     * are parsed.
     */
    @POST("Process/ReportsToEmail")
    Call<BaseResponse> sendByEmail(@Body StatementByEmail params);
    //endregion

    //region Start Actor service
    @POST("Actor/CreateActor")
    Call<CreateActorResponse> createActor(@Body CreateActorRequest params);

    /**
     * The method name createActorVerify maps to Actor/ValidateOtp; only the path string reaches
     * the server.
     */
    @POST("Actor/ValidateOtp")
    Call<CreateActorVerifyResponse> createActorVerify(@Body CreateActorVerifyRequest params);

    /**
     * This is a separate endpoint from activate near the top, which posts a LoginRequest to
     * Account/UserLogin.
     */
    @POST("Actor/Activation")
    Call<ActivationResponse> activation(@Body ActivationRequest params);

    /**
     * The path segment is lower-case here, and the literal string is sent as is.
     */
    @POST("Actor/cvv")
    Call<GenerateCVVResponse> generateCVV(@Body GenerateCVVRequest params);

    /**
     * This is the first step of a two-call upgrade flow with confirmProfilerUpgrade, and each step
     * uses its own request type.
     */
    @POST("Actor/InitProfileUpgrade")
    Call<InitProfilerUpgradeResponse> initProfilerUpgrade(@Body InitProfilerUpgradeRequest params);

    /**
     * The path literal, not the method name, is what is sent, so the two differ here and each must
     * be kept as it stands.
     */
    @POST("Actor/ConfrimUpdateActor")
    Call<ConfirmProfilerUpgradeResponse> confirmProfilerUpgrade(@Body ConfirmProfilerUpgradeRequest params);

    /**
     * MSearch and searchActor post to different Actor paths with different request and reply
     * types.
     */
    @POST("Actor/MSearch")
    Call<MSearchResponse> MSearch(@Body MSearchRequest params);

    /**
     * The reply is parsed into SearchActorResponse.
     */
    @POST("Actor/Search")
    Call<SearchActorResponse> searchActor(@Body SearchActorRequest params);

    /**
     * Like UpdateVersion, this path has no controller prefix and resolves directly under the base
     * URL.
     */
    @POST("Fcm")
    Call<FcmResponse> Fcm(@Body FcmRequest params);
    //endregion

    //region Start Transfer service
    @POST("Transfer/TransferBetweenMySof")
    Call<TransferBetweenSofResponse> tranBetweenSoF(@Body TransferBetweenSofRequest params);

    /**
     * The method name mentions SoF, but the path is TransferToOtherActor.
     */
    @POST("Transfer/TransferToOtherActor")
    Call<TransferToOtherActorResponse> tranToOtherSoF(@Body TransferToOtherActorRequest params);
    //endregion

    //region Start ExtTrans service
    @POST("ExtTrans/SystemConfig")
    Call<GetExtListNamesResponse> getBankData(@Body GetExtListNamesRequest params);

    /**
     * The path repeats ExtTrans as both prefix and segment, and the reply is ExtTransResponse.
     */
    @POST("ExtTrans/ExtTrans")
    Call<ExtTransResponse> sendBankData(@Body ExtTransRequest params);

    /**
     * The reply is parsed into TransferToExResponse from InitTransferToExt.
     */
    @POST("ExtTrans/InitTransferToExt")
    Call<TransferToExResponse> sendTransferEXIni(@Body TransferToExRequest params);
    //endregion

    //region Start Rep services
    @POST("Rep/GetTodayReport")
    Call<GetTodayReportResponse> GetTodayReport(@Body GetTodayReportRequest params);
    //endregion

    ///region Start Rem services
    @POST("Rmttnce/ConfrimhRemttince")
    Call<ConfirmRemResponse> confirmRem(@Body ConfirmRemRequest params);

    /**
     * The search call sits with the other remittance calls under the Rmttnce prefix, using its own
     * request type.
     */
    @POST("Rmttnce/SearchRemttince")
    Call<SearchRemResponse> searchRem(@Body SearchRemRequest params);

    /**
     * This cancel call also posts under Rmttnce, using CancelCashRemRequest.
     */
    @POST("Rmttnce/CashCancelOTC")
    Call<CancelCashRemResponse> cancelCashRem(@Body CancelCashRemRequest params);

    /**
     * The method name remConfig maps to the RemConfigNew path.
     */
    @POST("Rmttnce/RemConfigNew")
    Call<RemConfigResponse> remConfig(@Body RemConfigRequest params);

    /**
     * The method name sendManualRemConfig maps to SendMunalRemittance; the request and reply
     * models follow the path.
     */
    @POST("Rmttnce/SendMunalRemittance")
    Call<SendMunalRemittanceResponse> sendManualRemConfig(@Body SendMunalRemittanceRequest params);

    //endregion

    //region Start Donate service
    @POST("Donate/GetDonate")
    Call<DonateListResponse> getDonateList(@Body GetDonateRequest params);
    //endregion

    //region Start Pass service
    @POST("Pass/InitiateSend")
    Call<PassResponse> initiatePassSend(@Body PassRequest params);

    /**
     * This is the second step after initiatePassSend, taking a separate PassConfirmRequest.
     */
    @POST("Pass/ConfirmSend")
    Call<PassConfirmResponse> confirmPassSend(@Body PassConfirmRequest params);

    /**
     * The method name cancelPass maps to the CancelMPT path.
     */
    @POST("Pass/CancelMPT")
    Call<PassCancelResponse> cancelPass(@Body PassCancelRequest params);

    /**
     * This starts the collect flow, which confirmPassCollect completes as a separate call.
     */
    @POST("Pass/InitiateCollect")
    Call<PassInitiateCollectResponse> initiatePassCollect(@Body PassInitiateCollectRequest params);

    /**
     * This second collect step takes PassConfirmCollectRequest, not the initiate reply.
     */
    @POST("Pass/ConfirmCollect")
    Call<PassConfirmCollectResponse> confirmPassCollect(@Body PassConfirmCollectRequest params);

    /**
     * The method name verifyPassCode maps to VerifySendByCustomer.
     */
    @POST("Pass/VerifySendByCustomer")
    Call<PassVerifyResponse> verifyPassCode(@Body PassVerifyRequest params);
    ///endregion

    //region Start Welvito service
    @POST("Welvito/GetWelvitoList")
    Call<GetWelvitoListResponse> getWelvitoConfig(@Body GetWelvitoListRequest params);

    /**
     * Details of an Welvito operation.
     */
    @POST("Welvito/GetOperationDet")
    Call<GetOperationDetailsResponse> getWelvitoDetails(@Body GetOperationDetailsRequest params);

    /**
     * Welvito bill amount inquiry. The reply type is ServiceInquiryResponse.
     */
    @POST("Welvito/getEsadadbillAmount")
    Call<ServiceInquiryResponse> getWelvitoInquiry(@Body ServiceInquiryRequest params);

    //region Start SaTi service
    @POST("TopUp/CheckMobileBalance")
    Call<InquiryPhoneResponse> checkMobileBalance(@Body InquiryPhoneRequest params);
    //endregion

    //region Start Activation
    @POST("NetRegisteration/GenerateActorUniqeID")
    Call<InviteIdResponse> getInviteID(@Body InviteIdRequest params);

    /**
     * This report endpoint sits under the NetRegisteration prefix alongside getInviteID.
     */
    @POST("NetRegisteration/RegistrationReport")
    Call<InviteReportResponse> getInviteReports(@Body InviteReportRequest params);

    /**
     * The body is NewReferModel from the modals package rather than a request class, and the reply
     * is a plain BaseResponse.
     */
    @POST("NetRegisteration/SaveRegistrationLog")
    Call<BaseResponse> saveLog(@Body NewReferModel params);
    //endregion
}

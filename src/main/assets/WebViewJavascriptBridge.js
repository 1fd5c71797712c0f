// The page's side of the app bridge; WVJBWebViewClient puts it into each page when it has loaded.
// WebViewJavascriptBridge.send(data, responseCallback): sends data to the app; each answer of the
// app reaches responseCallback(answer), or the init handler when there is none.
// WebViewJavascriptBridge.registerHandler(name, handler): the app's messages sent under that name
// reach handler(data, responseCallback).
// WebViewJavascriptBridge.init(handler): the app's messages sent under no name reach handler(data).
// The document gets the event 'WebViewJavascriptBridgeReady' once the bridge is there.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var handlers = {};
    var responseCallbacks = {};
    var defaultHandler = null;
    var uniqueId = 1;

    function sendToApp(message) {
        window.WVJBInterface.send(JSON.stringify(message));
    }

    function handle(handler, data, responseCallback) {
        if (handler) {
            handler(data, responseCallback);
        }
    }

    window.WebViewJavascriptBridge = {
        send: function (data, responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            // The app may answer a message more than once (e.g. each tap on the title button).
            if (responseCallback) {
                responseCallbacks[callbackId] = responseCallback;
            }
            sendToApp({data: data, callbackId: callbackId});
        },
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        init: function (handler) {
            defaultHandler = handler;
        },
        _handleMessageFromApp: function (message) {
            if (message.responseId) {
                handle(responseCallbacks[message.responseId] || defaultHandler, message.responseData, function () {
                });
                return;
            }
            var responseCallback = function () {
            };
            if (message.callbackId) {
                responseCallback = function (responseData) {
                    sendToApp({responseId: message.callbackId, responseData: responseData});
                };
            }
            handle(message.handlerName ? handlers[message.handlerName] : defaultHandler, message.data, responseCallback);
        }
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady', false, false);
    document.dispatchEvent(readyEvent);
})();

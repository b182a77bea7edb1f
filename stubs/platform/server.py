"""Stand-in for the cardiology platform's HIS config service, for runs on this machine.

Answers POST /api/platform/v1/his/config/list with CloudResult JSON holding the configs of
configs.json. It refuses a request whose appid header is not the data file's appid, or whose
signature-app header does not match its own copy of the signing rule:
MD5(appid + secret + token + language + nonce + MD5(body)), token "", upper-case hex.

    python3 stubs/platform/server.py [port]      (port 8090 by default)
"""
import hashlib
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "configs.json"), encoding="utf-8"))


def md5(data):
    return hashlib.md5(data).hexdigest().upper()


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.path != "/api/platform/v1/his/config/list":
            return self.answer(404, {"code": 404, "message": "not found"})
        appid = self.headers.get("appid", "")
        text = appid + DATA["secret"] + "" + self.headers.get("user-language", "") + self.headers.get("nonce", "") + md5(body)
        if appid != DATA["appid"] or self.headers.get("signature-app") != md5(text.encode("utf-8")):
            return self.answer(200, {"code": 401, "message": "signature refused"})
        self.answer(200, {"code": 0, "message": "success", "data": DATA["configs"]})

    def answer(self, status, result):
        out = json.dumps(result, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8090), Handler).serve_forever()

#!/usr/bin/env python3
"""STAND-IN, not the real thing: a small content server standing in for the app's server, which
cannot be had here. It keeps banners and discover entries in content.json beside it and answers
the app's two calls on loopback with the entries of the requested code only:

    GET /api/banner?code=CODE      -> {"success": true, "msg": "ok", "data": [banners of CODE]}
    GET /api/info/list?code=CODE   -> {"success": true, "msg": "ok", "data": [entries of CODE]}

Run: python3 stubs/content-server/content_server.py [port]   (default port 8090)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "content.json")
ROUTES = {"/api/banner": "banners", "/api/info/list": "infos"}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        kind = ROUTES.get(url.path)
        if kind is None:
            self.send_error(404)
            return
        code = parse_qs(url.query).get("code", [""])[0]
        with open(DATA_FILE, encoding="utf-8") as f:
            entries = json.load(f)[kind]
        body = json.dumps({"success": True, "msg": "ok",
                           "data": [e for e in entries if e["code"] == code]}, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()

#!/usr/bin/env python3
"""Stand-in for the app's server: ad status and config, and company data, answered from data.json.

  python3 stubs/server/server.py [--port 8765] [--data stubs/server/data.json]

Company answers use the envelope {"status", "msg", "result"}: status 0 when found, 210 when there is no data.
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

NO_DATA = 210


def envelope(status, msg, result):
    return {"status": status, "msg": msg, "result": result}


class Handler(BaseHTTPRequestHandler):
    data = {}

    def log_message(self, fmt, *args):
        pass

    def companies(self):
        return self.data.get("companies", [])

    def by_name(self, query):
        name = (query.get("name") or [""])[0].strip()
        for company in self.companies():
            if name and company["basic"].get("name") == name:
                return company
        return None

    def search(self, query):
        keyword = (query.get("keyword") or [""])[0].strip()
        page = int((query.get("page") or ["1"])[0] or 1)
        size = int((query.get("size") or ["10"])[0] or 10)
        hits = [c["basic"] for c in self.companies()
                if keyword and any(keyword in (c["basic"].get(k) or "") for k in ("name", "legalperson", "creditno"))]
        if not hits:
            return envelope(NO_DATA, "no data", None)
        start = (max(page, 1) - 1) * size
        return envelope(0, "ok", {"total": len(hits), "keyword": keyword, "list": hits[start:start + size]})

    def part(self, query, keys):
        company = self.by_name(query)
        if company is None:
            return envelope(NO_DATA, "no data", None)
        return envelope(0, "ok", {key: company.get(key, []) for key in keys})

    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query, keep_blank_values=True)
        routes = {
            "/ad/status": lambda: {"status": bool(self.data.get("ads", {}).get("enabled", False))},
            "/ad/config": lambda: self.data.get("ads", {}).get("config", {}),
            "/company/search": lambda: self.search(query),
            "/company/basic": lambda: self.part(query, ["basic"]),
            "/company/shareholders": lambda: self.part(query, ["shareholder", "executive"]),
            "/company/changes": lambda: self.part(query, ["changerecord"]),
        }
        route = routes.get(url.path)
        if route is None:
            self.send_error(404)
            return
        body = json.dumps(route(), ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        Handler.data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("serving on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
